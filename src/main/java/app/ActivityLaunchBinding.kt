package app

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Binding of the public screen's layout (activity_launch): its frame, texts, secondary action and
 * option container; its variable is the item view that handles the secondary action's clicks.
 */
class ActivityLaunchBinding private constructor(root: View) : ViewDataBinding(null, root, 0) {

    @JvmField
    val contentFrame: FrameLayout = root.findViewById(R.id.contentFrame)

    @JvmField
    val titleView: TextView = root.findViewById(R.id.titleView)

    @JvmField
    val subtitleView: TextView = root.findViewById(R.id.subtitleView)

    @JvmField
    val descriptionView: TextView = root.findViewById(R.id.descriptionView)

    @JvmField
    val secondaryActionView: TextView = root.findViewById(R.id.secondaryActionView)

    @JvmField
    val optionsContainer: LinearLayout = root.findViewById(R.id.optionsContainer)

    private var itemView: View.OnClickListener? = null

    fun setItemView(itemView: View.OnClickListener?) {
        this.itemView = itemView
        secondaryActionView.setOnClickListener(itemView)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    override fun setVariable(variableId: Int, value: Any?): Boolean = false

    override fun executeBindings() {}

    override fun invalidateAll() {}

    override fun hasPendingBindings(): Boolean = false

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityLaunchBinding = ActivityLaunchBinding(view)
    }
}
