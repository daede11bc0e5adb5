/*
 * Builds a settings row with a title, a subtitle and a switch by inflating a layout and adding it
 * to the given group at construction. switchView is exposed to callers, while title() and
 * subtitle() give the base class the text views that bindLabels fills.
 */
package o

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import hr.telleza.android.jimba.mUCI.si.R

class SwitchRowItem(label: String, detail: String?, checked: Boolean, onClick: ((RowItem) -> Unit)?, listener: CompoundButton.OnCheckedChangeListener, index: Int, context: Context?, group: ViewGroup) : RowItem(onClick, index) {

    private val titleTextView: TextView

    private val subtitleTextView: TextView

    @JvmField
    val switchView: CompoundButton

    /**
     * Inflating with attachToRoot false keeps the group's layout params, and the view is added
     * explicitly below.
     */
    init { val view = LayoutInflater.from(context).inflate(2131558631, group, false)
        titleTextView = view.findViewById<TextView>(R.id.textTitle)
        subtitleTextView = view.findViewById<TextView>(R.id.textSubtitle)

        view.setContentDescription(label)
        
        switchView = view.findViewById<CompoundButton>(R.id.switchView)
        // The state is set before the listener is attached, so the initial value does not fire it.
        switchView.setChecked(checked)
        switchView.setOnCheckedChangeListener(listener)
        group.addView(view)
        // Runs last, after both text view fields that title() and subtitle() return are assigned.
        bindLabels(label, detail)
    }

    override fun title(): TextView = titleTextView

    override fun subtitle(): TextView = subtitleTextView
}
