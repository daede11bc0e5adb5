/*
 * Loads each page's icon after the first layout of an IconLinesView and records where the icon
 * should be drawn. Pages are walked in reverse, so icons fill from the right edge toward the left.
 * Each loaded drawable gets a vertically centered IconBounds and is added to the view's items
 * together with its page. A running width is shared by all the load callbacks, so the order in
 * which they run sets each icon's position.
 */
package app

import android.view.View
import android.view.ViewTreeObserver

class DrawableLayoutListener
    (
    private val view: View,
    private val items: List<Page>
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        val tag = view as IconLinesView
        // Icons are placed right to left, starting before the end drawable.
        var width = tag.measuredWidth - if (tag.hasDrawable()) tag.startPadding + tag.getDrawable()!!.intrinsicWidth else 0.0f
        val reversedList = items.asReversed()
        for (page in reversedList) {
            val details = page.details
            if (details != null) {
                IconLoader.getLoader(tag.context).load(details).into(null) { resource ->
                    val drawable = resource.drawable
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)

                        // Icons shorter than the content are centered; otherwise they are pinned
                        // to the top. Content 40 and icon 24 give a top of 8.
                        var top = if (tag.contentHeight - drawable.intrinsicHeight <= 0) {
                            0.0f
                        } else {
                            (tag.contentHeight - drawable.intrinsicHeight) / 2.0f
                        }
                        // The right edge sits one padding left of the running width.
                        val right = (width - tag.startPadding)
                        val left = right - drawable.intrinsicWidth
                        val bottom = top + drawable.intrinsicHeight

                        val dst = IconBounds(left, top, right, bottom)

                        // Next icon goes to the left of this one.
                        width -= tag.startPadding + drawable.intrinsicWidth
                        tag.items.add(Triple(page, drawable, dst))
                    }
                }
            }
        }
        view.postInvalidate()
    }
}
