package o

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ScrollView

/**
 * A scroll view that can stop taking touches from its children (the segmented scan turns it off while
 * its scanner is shown, so a drag doesn't scroll the segments away).
 */
class BindingScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ScrollView(context, attrs) {

    private var shouldInterceptTouch = true

    fun setShouldInterceptTouch(intercept: Boolean) {
        shouldInterceptTouch = intercept
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        shouldInterceptTouch && super.onInterceptTouchEvent(ev)
}
