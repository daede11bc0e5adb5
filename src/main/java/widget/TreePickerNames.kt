package widget

import android.view.View

// The tree picker's row binding and the animation its rows show and hide their children with.
typealias TreePickerNodeBinding = o.ViewTreeCategoryGroupBinding

/** Shows a view fading in over the given milliseconds, and hides it. */
object ViewVisibilityAnimator {
    fun show(view: View, duration: Int) {
        view.visibility = View.VISIBLE
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(duration.toLong()).start()
    }

    fun hide(view: View) {
        view.animate().cancel()
        view.visibility = View.GONE
    }
}

/**
 * The radio group of a tree picker's row: its listener ([checkedChangeListener], also set through
 * setOnCheckedChangeListener) hears the checks a user makes, not those made by [check] or clearCheck,
 * which the picker calls from that listener.
 */
class TreeRadioGroup @JvmOverloads constructor(context: android.content.Context, attrs: android.util.AttributeSet? = null) :
    android.widget.RadioGroup(context, attrs) {

    var checkedChangeListener: OnCheckedChangeListener? = null

    private var checking = false

    init {
        super.setOnCheckedChangeListener { group, checkedId -> if (!checking) checkedChangeListener?.onCheckedChanged(group, checkedId) }
    }

    override fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        checkedChangeListener = listener
    }

    override fun check(id: Int) {
        checking = true
        try {
            super.check(id)
        } finally {
            checking = false
        }
    }
}
