/*
 * Each view is looked up once, when bind runs, through requireViewById, so a layout lacking any of
 * the four ids fails at bind time rather than at first use. setActions wires both buttons from one
 * actions object: the first to onFirstOptionClick, the second to onActionClick.
 */
package o

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Binding of the options dialog's layout (options_dialog): title, message and the two option
 * buttons, whose clicks go to the actions set.
 */
class OptionsDialogBinding private constructor(root: View) : ViewsBinding(root) {

    @JvmField
    val titleView: TextView = ViewCompat.requireViewById(root, R.id.titleView)

    @JvmField
    val message: TextView = ViewCompat.requireViewById(root, R.id.message)

    @JvmField
    val firstOption: TextView = ViewCompat.requireViewById(root, R.id.firstOption)

    @JvmField
    val secondOption: TextView = ViewCompat.requireViewById(root, R.id.secondOption)

    fun setActions(actions: OptionsDialogActions?) {
        // With null actions, let yields null, so both buttons lose their click listeners.
        firstOption.setOnClickListener(actions?.let { View.OnClickListener { actions.onFirstOptionClick() } })
        secondOption.setOnClickListener(actions?.let { View.OnClickListener { actions.onActionClick() } })
    }

    companion object {
        @JvmStatic
        fun bind(view: View): OptionsDialogBinding = OptionsDialogBinding(view)
    }
}
