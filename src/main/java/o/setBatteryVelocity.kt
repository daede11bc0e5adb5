/*
 * Only onMeasure is overridden: the width spec is passed on unchanged, while the height spec is
 * rebuilt from the children's measured heights.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Measures every child with an unspecified height and uses the tallest one as exact height.
 */
public open class setBatteryVelocity : _hasTextualNull {
    public constructor(context: Context) : super(context)
    public constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val childCount = getChildCount()
        var maxHeight = 0
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            val childHeight = if (child == null) {
                0
            } else {
                // makeMeasureSpec(0, 0) is an UNSPECIFIED spec, so each child reports its natural
                // height for the given width.
                child.measure(_hasTextualNull.getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width), View.MeasureSpec.makeMeasureSpec(0, 0))
                child.getMeasuredHeight()
            }
            if (childHeight > maxHeight) {
                maxHeight = childHeight
            }
        }
        // 1073741824 is MeasureSpec.EXACTLY. With no children, or only null ones, the height
        // becomes exactly 0.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, 1073741824))
    }
}
