/*
 * Frame layout that, once bottomView is set, waits for the next global layout pass and then grows
 * that view's bottom padding by the layout's own measured height.
 */
package o

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class BottomPaddedLayout : FrameLayout {
 
    var bottomView: View? = null
        set(value) {
            field = value
            // Each assignment registers a new one-shot listener that adds to the current padding
            // rather than replacing it; e.g. padding 8 and height 120 give 128.
            viewTreeObserver.addOnGlobalLayoutListener(BottomPaddedGlobalLayoutListener(this, value))
        }
 
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)
 
    class BottomPaddedGlobalLayoutListener(private val root: View, private val bottom: View?) :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Removing itself first makes the padding change run once per listener.
            root.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val rootT = root as BottomPaddedLayout
            bottom?.setPaddingRelative(
                bottom.paddingStart,
                bottom.paddingTop,
                bottom.paddingEnd,
                bottom.paddingBottom + rootT.measuredHeight
            )
        }
    }
}
