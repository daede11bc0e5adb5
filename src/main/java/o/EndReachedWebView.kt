/*
 * A WebView that tells a listener whenever it cannot scroll further down, either after a scroll or
 * once a page first becomes visible, plus a LinearLayout that draws one horizontal gradient bar
 * per chart series. WebClient clears isPageLoaded when a page starts and sets it when the page
 * commits visible, and the observable delegate then notifies the listener if the content already
 * ends on screen. Links are handed to an external ACTION_VIEW activity rather than loaded in
 * place. In SegmentedBarView, setting chartData adds labels and bar views, and the next changed
 * layout pass sizes each bar against the largest first-segment value.
 */
package o

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.properties.Delegates

class EndReachedWebView @JvmOverloads constructor(context: Context, alertController: AttributeSet? = null, values: Int = 0) : WebView(context, alertController, values) {

    interface OnEndReachedListener {
        fun onEndReached()
    }

    /**
     * 页面内容是否已可见；变为 true 时若已滚动到底部则通知监听器
     */
    private var isPageLoaded: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (newValue && isAtEnd) {
            onWebViewEndReachedListener?.onEndReached()
        }
    }
    
    var onWebViewEndReachedListener: OnEndReachedListener? = null

    /**
     * canScrollVertically(1) is false when no content lies below, so this is also true when the
     * page is shorter than the view.
     */
    private val isAtEnd: Boolean
        get() = !canScrollVertically(1)

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Runs on every scroll change made while at the bottom, so the listener can be called many
        // times in a row.
        if (isAtEnd) {
            onWebViewEndReachedListener?.onEndReached()
        }
    }

    inner class WebClient : WebViewClient() {

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Resetting here lets the next onPageCommitVisible flip the flag back to true and
            // re-run the end check for the new page.
            isPageLoaded = false
        }

        /**
         * Returning true stops the WebView from loading the URL itself; both overloads send every
         * navigation to an external activity.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String?): Boolean {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            return true
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            context.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            return true
        }

        override fun onPageCommitVisible(view: WebView?, url: String?) {
            super.onPageCommitVisible(view, url)
            // The observable fires on every assignment, even with an unchanged value, so this
            // guard prevents repeated notifications for one page.
            if (!isPageLoaded) {
                isPageLoaded = true
            }
        }

    }

    init {
        this.setLayerType(LAYER_TYPE_NONE, null)
        this.webViewClient = WebClient()
        WebViewSetup.configure(this)
    }

    class SegmentedBarView : LinearLayout {

        constructor(context: Context) : super(context)

        constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

        private var segmentResults: Array<Segment?>? = null
        private var total = BigDecimal(0)
        private val gap: Int
        private val minWidth: Int
        private var barHeight = 0f

        var chartData: ChartData? = null
            set(value) {
                field = value
                // One slot per series, prefilled with placeholder Segment objects that the loop
                // below replaces with each series' first segment or null.
                segmentResults = Array<Segment?>(value?.series.orEmpty().count()) { Segment() }
                // Picks the series whose first segment is largest, treating a missing segment as
                // zero; for first values 30, 80 and 50, total becomes 80.
                value?.series?.maxByOrNull { it.segments.firstOrNull()?.value ?: BigDecimal(0) }?.let {
                    if (it.segments.isNotEmpty()) {
                        total = it.segments[0].value
                    }
                }
                value?.series?.forEachIndexed { index, entry ->
                    // 第一个标签在条形之前，其余标签在条形之后
                    if (index == 0) {
                        addLabel(entry.label)
                    }
                    val segment = entry.segments.firstOrNull()
                    segmentResults!![index] = segment
                    segment?.let {
                        val radius = barHeight / 2.0f
                        val drawable = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT,
                                intArrayOf(
                                        Color.parseColor(it.startColor),
                                        Color.parseColor(it.endColor)
                                )
                        ).apply {
                            // Radii go in x/y pairs for top-left, top-right, bottom-right and
                            // bottom-left, so the left edge stays square and the right end is
                            // rounded; a 12 px bar gets radius 6.
                            cornerRadii = floatArrayOf(0.0f, 0.0f, radius, radius, radius, radius, 0.0f, 0.0f)
                            shape = GradientDrawable.RECTANGLE
                        }
                        addView(View(context).apply {
                            // The series index doubles as the view id, which is how onLayout finds
                            // each bar with findViewById(index).
                            id = index
                            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, barHeight.toInt()).apply {
                                bottomMargin = gap
                                topMargin = gap
                            }
                            background = drawable
                        })
                    }
                    if (index > 0) {
                        addLabel(entry.label)
                    }
                }
                requestLayout()
            }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            if (changed) {
                segmentResults?.forEachIndexed { index, segment ->
                    val view: View = findViewById(index)
                    val params = view.layoutParams
                    // A zero total collapses every bar to width 0 instead of dividing by zero.
                    if (total.compareTo(BigDecimal.ZERO) == 0) {
                        params.width = 0
                        view.layoutParams = params
                    } else {
                        segment?.let {
                            val value = it.value
                            // The ratio is rounded to two decimals, so 50 / 80 gives 0.63, and a
                            // 400 px measured width yields max(minWidth, 252).
                            val percentage = value.divide(total, 2, RoundingMode.HALF_UP).toFloat()
                            params.width = maxOf(minWidth, (view.measuredWidth * percentage).toInt())
                            view.layoutParams = params
                        }
                    }
                }
            }
        }

        private fun addLabel(label: Label) {
            val labelView = LabelView(context).apply {
                includeFontPadding = false
            }
            ChartStyles.applyLabel(labelView, label)
            addView(labelView)
        }

        init {
            // These sizes are read once at construction; barHeight must be set before chartData is
            // assigned, since bar height and corner radius both come from it.
            gap = resources.getDimensionPixelSize(2131165524)
            minWidth = resources.getDimensionPixelSize(2131165526)
            barHeight = resources.getDimension(2131165523)
        }

    }

}
