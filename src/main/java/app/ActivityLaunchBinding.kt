package app

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import o.ViewsBinding
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Binding of the public screen's layout (activity_launch): its frame, texts, secondary action and
 * option container; its variable is the item view that handles the secondary action's clicks.
 */
class ActivityLaunchBinding private constructor(root: View) : ViewsBinding(root) {

    @JvmField
    val contentFrame: FrameLayout = ViewCompat.requireViewById(root, R.id.contentFrame)

    @JvmField
    val titleView: TextView = ViewCompat.requireViewById(root, R.id.titleView)

    @JvmField
    val subtitleView: TextView = ViewCompat.requireViewById(root, R.id.subtitleView)

    @JvmField
    val descriptionView: TextView = ViewCompat.requireViewById(root, R.id.descriptionView)

    @JvmField
    val secondaryActionView: TextView = ViewCompat.requireViewById(root, R.id.secondaryActionView)

    @JvmField
    val optionsContainer: LinearLayout = ViewCompat.requireViewById(root, R.id.optionsContainer)

    private var itemView: View.OnClickListener? = null

    fun setItemView(itemView: View.OnClickListener?) {
        this.itemView = itemView
        secondaryActionView.setOnClickListener(itemView)
    }

    companion object {
        @JvmStatic
        fun bind(view: View): ActivityLaunchBinding = ActivityLaunchBinding(view)
    }
}
