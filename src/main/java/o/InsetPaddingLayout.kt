package o

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat

/**
 * FrameLayout that passes system window insets down to its nested children,
 * including children added after the insets were received.
 */
class InsetPaddingLayout : FrameLayout {
    private var insets = Rect()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    override fun fitSystemWindows(systemInsets: Rect): Boolean {
        // Stored so views added later still receive the last insets.
        insets = systemInsets
        val childCount = childCount
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            applyInsets(v, systemInsets)
        }
        // Returning true marks the insets as consumed here.
        return true
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        applyInsets(child, insets)
    }

    private fun applyInsets(child: View, insets: Rect) {
        // Only ViewGroups receive insets; plain views are skipped.
        if (child !is ViewGroup) {
            return
        }
        val inspl = child as? InsetPaddingLayout
        // A nested InsetPaddingLayout handles its own subtree and stores the insets for later
        // children.
        inspl?.let {
            inspl.fitSystemWindows(insets)
            return
        }
        // Groups that fit system windows take the insets as padding and stop the descent; others pass them on
        // to every child.
        if (ViewCompat.getFitsSystemWindows(child)) {
            child.setPadding(insets.left, insets.top, insets.right, insets.bottom)
        } else {
            val childCount = child.childCount
            for (i in 0 until childCount) {
                val v = child.getChildAt(i)
                applyInsets(v, insets)
            }
        }
    }
}
