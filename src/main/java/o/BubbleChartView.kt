/*
 * Lays out weighted items as touching circles inside a RelativeLayout and adds one selectable text
 * bubble per circle. setChartData sorts the items, turns their values into square-root weights and
 * sizes the first circle from the view's width and height. It then places the second circle above
 * and the third below it, fits a fourth against those two, and shifts the group to center it
 * horizontally. Each bubble gets state-dependent colors, auto-sized text and a click listener that
 * updates selection and reports user changes through the pressed callback; setBubbleSelected
 * changes selection without reporting.
 */
package o

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.text.Layout
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.widget.RelativeLayout
import kotlin.jvm.JvmName
import kotlin.math.min
import kotlin.math.sqrt

class BubbleChartView : RelativeLayout {

    /**
     * Receives a bubble's key and its new selected state, but only when a click changes selection
     * through selectBubble.
     */
    private var bubblePressedCallback: ((key: String, pressed: Boolean) -> Unit)? = null

    @JvmName("setOnBubblePressedCallback")
    fun setOnBubblePressedCallback(callback: ((key: String, pressed: Boolean) -> Unit)?) {
        bubblePressedCallback = callback
    }

    /**
     * flipped marks the "waterdrop" arrangement, where the second and third circles hug the
     * vertical center instead of the top and bottom margins.
     */
    inner class LayoutState {
        var flipped: Boolean = false
    }

    /**
     * Keeps its key and its Circle, whose center is stored in the chart's coordinates after
     * horizontal centering, so touch handling can test against the real disk rather than the
     * square view bounds.
     */
    inner class BubbleView : CheckableView {

        var key: String? = null

        private var circle: Circle? = null

        /**
         * Farthest distance from the circle center reached by ACTION_MOVE events in the current
         * gesture; it is reset on ACTION_DOWN.
         */
        private var maxDistance = 0.0f

        fun setData(circle: Circle, key: String) {
            this.circle = circle
            this.key = key
        }

        constructor(context: Context) : super(context, null, 0)

        /**
         * Adds the view's own x and y to the touch point so it is compared in the same chart
         * coordinates as the circle center; without a circle the result is Float.MAX_VALUE, so no
         * touch is inside.
         */
        private fun distanceFromCenter(localX: Float, localY: Float): Float {
            return circle?.let {
                val c = Geometry.distance(Point(localX + this.x, localY + this.y), Point(it.x, it.y))
                c
            } ?: Float.MAX_VALUE
        }

        override fun onTouchEvent(event: MotionEvent?): Boolean {
            event?.let {
                return when(event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        maxDistance = 0.0f
                        // The gesture is claimed only if it starts inside the disk, so touches in
                        // the square's corners fall through to whatever lies beneath.
                        distanceFromCenter(event.x, event.y) <= (circle?.radius ?: 0.0f)
                    }
                    MotionEvent.ACTION_UP -> {
                        // A click fires only if the finger never moved farther from the center
                        // than the radius during the gesture.
                        if (maxDistance <= (circle?.radius ?: 0.0f)) performClick() else false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val r = circle?.radius ?: 0.0f
                        val d = distanceFromCenter(event.x, event.y)

                        maxDistance = if (maxDistance < d) {
                            d
                        } else {
                            maxDistance
                        }

                        return (d <= r)
                    }
                    else -> return false
                }
            }
            return false
        }
    }

    /**
     * Kept after layout because the click handler reads its version and enabled values.
     */
    private var chartData: ChartBubbleData? = null
    private var typeface: Typeface? = null

    /**
     * All dimensions are in pixels; they keep their 0 defaults unless attributes are supplied.
     */
    private var horizontalPadding = 0.0f
    private var verticalMargin = 0.0f
    private var bubbleSpacing = 0.0f
    private var minRadius = 0.0f
    private var elevation = 0.0f
    private var maxTextSize = 0.0f
    private var minTextSize = 0.0f
    private var textSizeStep = 0.0f

    // region Constructors
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        attrs?.let {
            val a = context.obtainStyledAttributes(it, R.styleable.BubbleChartView, 0, 0)
            a?.let {
                // Fallback sizes are given in dp (density) and, for text, sp (scaledDensity), for
                // example a 30 dp minimum radius is 82.5 px at density 2.75.
                val dm = it.resources.displayMetrics.density
                val sp = it.resources.displayMetrics.scaledDensity
                horizontalPadding = it.getDimension(R.styleable.BubbleChartView_horizontalPadding, 24.0f * dm)
                verticalMargin = it.getDimension(R.styleable.BubbleChartView_verticalMargin, 20.0f * dm)
                bubbleSpacing = it.getDimension(R.styleable.BubbleChartView_bubbleSpacing, 4.0f * dm)
                minRadius = it.getDimension(R.styleable.BubbleChartView_minRadius, 30.0f * dm)
                elevation = it.getDimension(R.styleable.BubbleChartView_elevation, dm * 10.0f)
                maxTextSize = it.getDimension(R.styleable.BubbleChartView_maxTextSize, 15.0f * sp)
                minTextSize = it.getDimension(R.styleable.BubbleChartView_minTextSize, 8.0f * sp)
                textSizeStep = it.getDimension(R.styleable.BubbleChartView_textSizeStep, sp)
                it.recycle()
            }
        }
    }

    /**
     * Passes null attributes, so every dimension and text size stays 0.
     */
    constructor(context: Context) : this(context, null)
    // endregion

    // region Setters
    @JvmName("setChartData")
    fun setChartData(chartData: ChartBubbleData?) {
        this.chartData = chartData
        // Items are reordered on the data object itself; index 0 becomes the central circle and
        // every other radius is capped at its radius, so the comparator decides which item sits in
        // the middle.
        chartData?.let { data ->
            data.items = data.items.sortedWith(DecimalValueComparator<ChartBubbleItem>())

            // Every call rebuilds all bubbles, discarding the previous ones together with their
            // selection state.
            removeAllViews()

            val countCircles = data.items.size
            // An empty item list leaves the layout empty.
            if (countCircles != 0) {
                // region ChartLayout
                val state = LayoutState()

                // region Circle layout
                val values  = data.items.map { it.value.toFloat() }
                // Square roots make radius proportional to the root of the value, so circle area
                // tracks the value; for values 100, 25, 9 the roots are 10, 5, 3 and u becomes
                // about 0.556, 0.278, 0.167.
                val roots   = values.map { x -> sqrt(x.toDouble()).toFloat() }
                val sum     = roots.sum()

                // compute normalized weights u_i in (0,1), sum = 1
                val u = roots.map { x -> x / sum }
                // Positions come from the view's current width and height, so the layout reflects
                // the size at the moment of the call.
                val circles = ArrayList<Circle>(u.size)

                // height available for the bubbles
                val fullHeightLimit = height - verticalMargin * 2.0f - bubbleSpacing * 2.0f

                // Upper bound for the first circle's radius; by default half the usable height, so
                // that circle fits vertically.
                var middleCircleAndSmallCircleLimit: Float
                if (u.size < 3) {
                    middleCircleAndSmallCircleLimit = fullHeightLimit / 2.0f
                } else {
                    // Scales the height by how much the first weight outweighs the second and
                    // third together; with u = 0.556, 0.278, 0.167 and 400 px usable height this
                    // gives 0.556·400/0.444/2 ≈ 250 px, then capped at 200 px.
                    val heightLimit = u[0] * fullHeightLimit / (u[1] + u[2]) / 2.0f
                    middleCircleAndSmallCircleLimit = fullHeightLimit / 2.0f
                    val limit = min(heightLimit, middleCircleAndSmallCircleLimit)

                    // 1. radius of the biggest circle restricted by the width of the view
                    val r0w = clamp(u[0] * (width - horizontalPadding * 2.0f), minRadius, limit)
                    // 2. estimate the radius of the second circle
                    val r1w = clamp(u[1] * r0w / u[0], minRadius, r0w)
                    // 3. circles can form a waterdrop shape
                    if (u[0] >= u[1] + u[2] && r1w < fullHeightLimit / 4.0f) {
                        // waterdrop shape - the second and third circle are placed next to the vertical center
                        state.flipped = true
                    } else {
                        // Outside the waterdrop case the cap is lowered by half of any vertical
                        // overflow of the two stacked circles; for 400 px height, r1w 120, r2w 100
                        // and spacing 4 the stack needs 448 px, so the limit drops by 24 px. In
                        // the waterdrop case the cap stays at half the height.
                        val r2w = clamp(u[2] * r0w / u[0], minRadius, r0w)
                        // try to center the second and third circle vertically
                        middleCircleAndSmallCircleLimit = limit + min(
                            0.0f,
                            fullHeightLimit - (r1w + r2w + bubbleSpacing) * 2.0f
                        ) / 2.0f
                    }
                }

                // The final first radius uses the cap chosen above; clamp checks the lower bound
                // first, so minRadius wins if it exceeds the cap.
                val r0 = clamp(u[0] * (width - horizontalPadding * 2.0f), minRadius, middleCircleAndSmallCircleLimit)
                // The circle starts touching the left edge (x equals its radius) at the vertical
                // center; horizontal centering happens after all circles are placed.
                val midCircle = Circle(r0, height / 2.0f, r0)

                circles.add(midCircle)

                // second circle touches the biggest one above it
                if (countCircles >= 2) {
                    // Radius keeps the weight ratio to the first circle, bounded below by
                    // minRadius and above by the first circle's radius.
                    val samRadius = clamp(u[1] * midCircle.radius / u[0], minRadius, midCircle.radius)
                    val samDistance = bubbleSpacing + samRadius
                    // When flipped, the circle's bottom sits one spacing above the horizontal
                    // midline; otherwise its top touches the vertical margin.
                    val samYfinal = if (state.flipped) height / 2 - samDistance else verticalMargin + samRadius
                    // The center distance is r0 + 2·spacing + samRadius, so the visible gap
                    // between the two circles is twice bubbleSpacing.
                    val centerDistance = midCircle.radius + bubbleSpacing + samDistance
                    // With y fixed, the coefficients come from expanding (x − mx)² + (y − my)² =
                    // D² for x, so the root is an x at exactly the required distance from the
                    // first circle's center.
                    val samX = Geometry.solveQuadratic(
                        1.0f,
                        midCircle.x * -2.0f,
                        midCircle.x * midCircle.x + midCircle.y * midCircle.y - midCircle.y * 2.0f * samYfinal + samYfinal * samYfinal - centerDistance * centerDistance
                    ).root

                    circles.add(Circle(samX, samYfinal, samRadius))
                }

                // third circle touches the biggest one below it
                if (countCircles >= 3) {
                    val maliRadius = clamp(u[2] * midCircle.radius / u[0], minRadius, midCircle.radius)
                    val maliDistance = bubbleSpacing + maliRadius
                    // Mirror of the second circle: when flipped its top sits one spacing below the
                    // midline, otherwise its bottom touches the lower margin.
                    val maliYfinal = if (state.flipped) height / 2 + maliDistance else height - (verticalMargin + maliRadius)
                    val centerDistance = midCircle.radius + bubbleSpacing + maliDistance
                    val maliX = Geometry.solveQuadratic(
                        1.0f,
                        midCircle.x * -2.0f,
                        midCircle.x * midCircle.x + midCircle.y * midCircle.y - midCircle.y * 2.0f * maliYfinal + maliYfinal * maliYfinal - centerDistance * centerDistance
                    ).root

                    circles.add(Circle(maliX, maliYfinal, maliRadius))
                }

                // fourth circle touches the second and the third circle
                if (countCircles >= 4) {
                    val samCircle = circles[1]
                    val maliCircle = circles[2]

                    // spacedRadius adds one spacing, and the center distances below add another,
                    // so gaps to the second and third circles are again twice bubbleSpacing.
                    val brojRadius = clamp(u[3] * midCircle.radius / u[0], minRadius, midCircle.radius)
                    val spacedRadius = brojRadius + bubbleSpacing

                    val ra = maliCircle.radius + bubbleSpacing + spacedRadius
                    val rb = samCircle.radius + bubbleSpacing + spacedRadius
                    val rb2 = rb * rb
                    val samY2 = samCircle.y * samCircle.y

                    // Subtracting the circle of radius rb around the second center from the one of
                    // radius ra around the third gives a line f·x = e·y + (g + f·sx); substituting
                    // it into the second circle's equation and multiplying by f² yields the
                    // quadratic in y solved next.
                    val g = maliCircle.x * maliCircle.x + maliCircle.y * maliCircle.y - ra * ra + rb2 + samCircle.x * samCircle.x - samY2 - samCircle.x * 2.0f * maliCircle.x
                    val e = (samCircle.y - maliCircle.y) * 2.0f
                    val f = (maliCircle.x - samCircle.x) * 2.0f
                    val f2 = f * f
                    val jy = Geometry.solveQuadratic(
                        e * e + f2,
                        g * 2.0f * e - f2 * 2.0f * samCircle.y,
                        g * g - f2 * rb2 + f2 * samY2
                    ).root

                    // With y known, x follows from the circle around the second center: sx ±
                    // sqrt(rb² − dy²), giving one candidate to the right (jxx1) and one to the
                    // left (jxx2).
                    val dy = samCircle.y - jy
                    val sqrtVal = (rb2 - dy * dy).toDouble()
                    val p1 = sqrt(sqrtVal).toFloat()
                    val p2 = sqrt(sqrtVal).toFloat()

                    // the two possible centers on both sides of the second circle
                    val jxx1 = Point(p1 + samCircle.x, jy)
                    val jxx2 = Point(samCircle.x - p2, jy)

                    val jra = spacedRadius - bubbleSpacing

                    val middleCenter = Point(samCircle.x, samCircle.y)
                    val smallCenter = Point(maliCircle.x, maliCircle.y)
                    val leftCircle = Circle(jxx1.x, jxx1.y, jra)
                    val rightCircle = Circle(jxx2.x, jxx2.y, jra)

                    val x: Float

                    // A candidate is rejected if it overlaps any placed circle; when the jxx1
                    // candidate overlaps, jxx2 is used even if it overlaps as well. If neither
                    // overlaps, the one closer in summed distance to the second and third centers
                    // wins.
                    if (
                        overlaps(midCircle, leftCircle) ||
                        overlaps(samCircle, leftCircle) ||
                        overlaps(maliCircle, leftCircle)
                    ) {
                        x = jxx2.x
                    } else if (
                        overlaps(midCircle, rightCircle) ||
                        overlaps(samCircle, rightCircle) ||
                        overlaps(maliCircle, rightCircle)
                    ) {
                        x = jxx1.x
                    } else {
                        val left = Geometry.distance(middleCenter, jxx1) + Geometry.distance(smallCenter, jxx1)
                        val right = Geometry.distance(middleCenter, jxx2) + Geometry.distance(smallCenter, jxx2)
                        x = if (left <= right) jxx1.x else jxx2.x
                    }

                    // The stored radius equals brojRadius; only the spacing used for the distance
                    // calculation is removed.
                    circles.add(Circle(x, jy, spacedRadius - bubbleSpacing))
                }

                // center the whole group horizontally
                val minLeft = circles.minByOrNull { it.x - it.radius }!!
                val maxRight = circles.maxByOrNull { it.x + it.radius }!!

                val rightmost = maxRight.x + maxRight.radius
                val leftmost = minLeft.x - minLeft.radius
                // Splits the unused width evenly; for a 1000 px view whose circles span 0 to 700
                // px every center moves right by 150 px.
                val margin = (width - (rightmost - leftmost)) / 2.0f

                circles.forEach {
                    it.x += margin
                }

                // Create view for each item
                for (i in 0 until countCircles) {
                    val c = circles[i]
                    val b = data.items[i]

                    val d = resources.displayMetrics.density

                    BubbleView(context).apply {
                        // The view is the circle's bounding square, and its margins put the
                        // square's top-left corner at (x − r, y − r).
                        val relSize = Math.round(c.radius * 2.0f)
                        layoutParams = RelativeLayout.LayoutParams(
                            relSize,
                            relSize
                        ).apply {
                            setMargins(
                                Math.round(c.x - c.radius),
                                Math.round(c.y - c.radius),
                                0,
                                0
                            )
                        }
                        val selectedState = GradientDrawable().apply {
                            setColor(Color.parseColor(b.selectedColor))
                            shape = GradientDrawable.OVAL

                            // One dp converted to whole pixels by truncation (2.75 becomes 2)
                            // makes the drawn oval slightly smaller than the view.
                            val inset = d.toInt()
                            setSize(
                                relSize - inset,
                                relSize - inset
                            )
                        }
                        val unselectedState = GradientDrawable().apply {
                            setColor(Color.parseColor(b.unselectedColor))
                            shape = GradientDrawable.OVAL

                            val inset = d.toInt()
                            setSize(
                                relSize - inset,
                                relSize - inset
                            )
                        }

                        // The selected flag alone switches between the two oval backgrounds, and
                        // the text colors below follow the same flag.
                        val bg = StateListDrawable().apply {
                            addState(intArrayOf(android.R.attr.state_selected), selectedState)
                            addState(intArrayOf(-android.R.attr.state_selected), unselectedState)
                        }

                        background = bg

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            breakStrategy = Layout.BREAK_STRATEGY_HIGH_QUALITY
                            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NONE
                        }

                        val states = arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected))
                        val textColors = intArrayOf(
                            Color.parseColor(b.selectedTextColor),
                            Color.parseColor(b.unselectedTextColor)
                        )
                        setTextColor(ColorStateList(states, textColors))
                        text = b.label
                        // Counts spaces plus one, so "New York City" allows 2 lines and a single
                        // word 1; repeated spaces each count.
                        val words = b.label.count { it == ' ' } + 1
                        maxLines = min(words, 2)

                        // Sizes are passed as pixels because the attribute dimensions were read in
                        // pixels; auto-sizing shrinks text in steps until it fits the padded area.
                        setAutoSizeTextTypeUniformWithConfiguration(
                            Math.round(minTextSize),
                            Math.round(maxTextSize),
                            Math.round(textSizeStep),
                            TypedValue.COMPLEX_UNIT_PX
                        )
                        this.typeface = this@BubbleChartView.typeface

                        ellipsize = TextUtils.TruncateAt.END

                        // Replaces the break strategy and hyphenation set earlier, so simple
                        // breaking with normal hyphenation is what applies.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            breakStrategy = Layout.BREAK_STRATEGY_SIMPLE
                            hyphenationFrequency = Layout.HYPHENATION_FREQUENCY_NORMAL
                        }

                        gravity = Gravity.CENTER

                        // keeps the text inside the square inscribed in the circle
                        val textSizePadding = Math.round(c.radius * (2.0f - sqrt(2.0).toFloat()) / 2.0f)
                        setPadding(
                            textSizePadding,
                            textSizePadding,
                            textSizePadding,
                            textSizePadding
                        )

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            this.elevation = this@BubbleChartView.elevation
                        }

                        // Clicking an unselected bubble selects it and reports; clicking a
                        // selected one deselects and reports only while more bubbles are selected
                        // than chartData.version (1 without data). Other bubbles are deselected
                        // silently unless chartData.enabled is true.
                        setOnClickListener { clicked ->

                            // Update the selection of all bubbles
                            for (c in 0..this@BubbleChartView.childCount) {
                                val view = this@BubbleChartView.getChildAt(c) as? BubbleView
                                view?.let {
                                    if (it == clicked && !it.isSelected) {
                                        // Select
                                        selectBubble(it, true)
                                    } else if (it == clicked) {
                                        var selectedBubbles = 0
                                        for (c2 in 0..this@BubbleChartView.childCount) {
                                            val v = this@BubbleChartView.getChildAt(c2) as? BubbleView
                                            if (v != null && v.isSelected) {
                                                selectedBubbles++
                                            }
                                        }
                                        // For example with version 1, two selected bubbles let one
                                        // be turned off, but a lone selected bubble stays
                                        // selected.
                                        if (selectedBubbles > (this@BubbleChartView.chartData?.version ?: 1)) {
                                            // toggle self
                                            selectBubble(it, false)
                                        }
                                    } else {
                                        if (!(this@BubbleChartView.chartData?.enabled
                                                ?: false)) {
                                            // Deselect
                                            it.isSelected = false
                                        }
                                    }
                                }
                            }
                        }
                    }.also {
                        it.setData(c, b.key)
                        addView(it)
                    }
                }
            }
        }
        // With null data the existing bubbles stay while chartData becomes null, so clicks then
        // treat enabled as false and the threshold as 1.
        this.requestLayout()
    }

    /**
     * The only path that reports to the pressed callback; a bubble without a key changes state
     * silently.
     */
    private fun selectBubble(it: BubbleView, select: Boolean) {
        it.isSelected = select
        it.key?.let { it1 -> this.bubblePressedCallback?.invoke(it1, select) }
    }
    // endregion

    fun setBubbleSelected(key: String, slct: Boolean) {
        for (i in 0..childCount) {
            this.getChildAt(i)?.let {
                val view = it as? BubbleView
                view?.let {
                    if (it.key == key) {
                        it.isSelected = slct
                        return
                    }
                }
            }
        }
    }
}

/**
 * The lower bound is tested first, so when lower exceeds upper the result is lower, for example
 * clamp(50, 90, 60) gives 90.
 */
private fun clamp(value: Float, lower: Float, upper: Float): Float =
    if (value < lower) lower else if (value > upper) upper else value

/**
 * Strict comparison means circles that exactly touch do not count as overlapping; bubble spacing
 * is not considered.
 */
private fun overlaps(first: Circle, second: Circle): Boolean =
    Geometry.distance(Point(first.x, first.y), Point(second.x, second.y)) < first.radius + second.radius
