/*
 * Exercises chart element presenters built from map models: bar overviews in both orientations,
 * breakdowns, lines, half-circle and horizontal pipes, bubbles and category bars. Most tests bind
 * a presenter, lay its view out at a fixed size, draw it into an ARGB bitmap under native graphics
 * mode, and read pixels. Value coordinates are mapped to pixels through the chart's own
 * transformer, so the checks follow the chart's axes and not hard-coded positions. Other tests
 * read selection, values and child views directly, fetch live data from a local bank server, or
 * write a model to a parcel and read it back. A transparent pixel compares equal to 0, which is
 * how empty space is checked.
 */
package hr.telleza.android.muci.ui.adaptive.elements.charts

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import common.BarOverviewHorizontalModel
import common.BarOverviewModel
import o.BarOverviewBinding
import o.BarOverviewChart
import o.ElementAeChartBarOverviewHorizontalBinding
import o.ModelReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import app.AdaptiveActivity
import server.BankServer
import server.RecordingScreen
import server.showElement
import server.waitUntil
import hr.telleza.android.jimba.mUCI.si.R
import java.net.URI
import android.os.Parcel
import o.ParcelHelper
import o.ElementRegistry
import o.ElementAeChartBarBreakdownBinding
import common.PresenterModel
import android.view.MotionEvent

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartPresentersTest {



    /**
     * Gives every view in a test its context; a new one is built for each test instance.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Each bar value has an amount, a fill colour and a white text colour.
     */
    private fun value(amount: Number, color: String) = mapOf("amount" to amount, "color" to color, "textColor" to "#FFFFFF")

    /** The element as the server sends it, bound by its presenter; its chart drawn at 300 x 150. */
    private fun drawOverview(vararg items: Pair<String, List<Map<String, Any>>>, type: String = "AEChartBarOverview"): Pair<BarOverviewChart, Bitmap> {
        // One helper serves both overview types: the type string picks the model class the reader
        // builds, and the branch below picks the presenter and binding that match it.
        val model = ModelReader.read(mapOf(
            "data#type" to type,
            "chartData" to mapOf("data#type" to "ChartDataBreakdown",
                "items" to items.map { (label, values) -> mapOf("label" to label, "values" to values) }),
        ))
        val chart = if (model is BarOverviewModel) {
            val presenter = AEChartBarOverviewPresenter(RecordingScreen(activity), model, FrameLayout(activity))
            presenter.onBind()
            (presenter.binding as BarOverviewBinding).chartView
        } else {
            val presenter = AEChartBarOverviewHorizontalPresenter(RecordingScreen(activity), model as BarOverviewHorizontalModel, FrameLayout(activity))
            presenter.onBind()
            (presenter.binding as ElementAeChartBarOverviewHorizontalBinding).chartView
        }
        // Exact 300 by 150 specs fix the content rect, so the transformer maps values the same way
        // in every run; the bitmap has the view's size so pixel coordinates line up.
        chart.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 300, 150)
        val bitmap = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888)
        chart.draw(Canvas(bitmap))
        return chart to bitmap
    }

    /** The colour drawn at a value point (x = item index, y = amount). */
    private fun colourAt(chart: BarOverviewChart, bitmap: Bitmap, x: Float, y: Float): Int {
        // The array is read back after valuesToPixels as pixel coordinates, which are truncated to
        // ints for getPixel.
        val pixel = floatArrayOf(x, y)
        chart.transformer.valuesToPixels(pixel)
        return bitmap.getPixel(pixel[0].toInt(), pixel[1].toInt())
    }

    @Test
    fun barOverviewFromTheServerDrawsEachItemsValuesStackedWithTheLabelsUnder() {
        val (chart, bitmap) = drawOverview(
            "Jan" to listOf(value(30, "#FF0000"), value(10, "#00FF00")),
            "Feb" to listOf(value(40, "#0000FF")))

        // Stacking traced: Jan's first value spans 0 to 30 so 15 is red, its second spans 30 to 40
        // so 35 is green, and Feb's one value spans 0 to 40 so 20 is blue.
        assertEquals(Color.RED, colourAt(chart, bitmap, 0f, 15f))
        assertEquals(Color.GREEN, colourAt(chart, bitmap, 0f, 35f))
        assertEquals(Color.BLUE, colourAt(chart, bitmap, 1f, 20f))
        // between the bars, and above the lower one
        assertEquals(0, colourAt(chart, bitmap, 0.5f, 20f))
        assertEquals(0, colourAt(chart, bitmap, 0f, 41f))
        // the tallest bar reaches the top of the content area
        val top = floatArrayOf(1f, 40f).also { chart.transformer.valuesToPixels(it) }[1]
        assertEquals(chart.viewport.contentRect.top, top, 0.01f)
        // the labels are drawn under the content area
        val bottom = chart.viewport.contentRect.bottom.toInt() + 1
        assertTrue((0 until 300).any { x -> (bottom until 150).any { y -> bitmap.getPixel(x, y) != 0 } })
    }

    @Test
    fun negativeValuesStackDownFromZero() {
        val (chart, bitmap) = drawOverview(
            "Mar" to listOf(value(20, "#FF0000"), value(-10, "#0000FF"), value(-10, "#00FF00")))

        // Positive values stack up from zero and negatives down: red spans 0 to 20, blue 0 to -10,
        // green -10 to -20, so 10, -5 and -15 each land inside one segment.
        assertEquals(Color.RED, colourAt(chart, bitmap, 0f, 10f))
        assertEquals(Color.BLUE, colourAt(chart, bitmap, 0f, -5f))
        assertEquals(Color.GREEN, colourAt(chart, bitmap, 0f, -15f))
    }

    @Test
    fun horizontalOverviewRunsTheItemsDownFromTheTopWithTheLabelsOnTheLeft() {
        val (chart, bitmap) = drawOverview(
            "Savings" to listOf(value(30, "#FF0000")),
            "Cards" to listOf(value(-10, "#0000FF")),
            type = "AEChartBarOverviewHorizontal")

        // the first item's bar lies above the second's, growing right from zero; the negative one left
        val zero = floatArrayOf(0f, 0f).also { chart.transformer.valuesToPixels(it) }[0]
        // Zero must lie right of the content's left edge, leaving room for the negative bar to
        // grow leftwards.
        assertTrue(zero > chart.viewport.contentRect.left)
        assertEquals(Color.RED, bitmap.getPixel((zero + 20).toInt(), 40))
        assertEquals(0, bitmap.getPixel((zero - 5).toInt(), 40))
        assertEquals(Color.BLUE, bitmap.getPixel((zero - 5).toInt(), 110))
        assertEquals(0, bitmap.getPixel((zero + 20).toInt(), 110))
        // the labels are drawn left of the content area
        val left = chart.viewport.contentRect.left.toInt() - 1
        assertTrue((0 until left).any { x -> (0 until 150).any { y -> bitmap.getPixel(x, y) != 0 } })
    }

    @Test
    fun aChartOfAScreenWithASourceShowsItsInlineDataThenTheDataTheServerSendsForIt() {
        val app = RuntimeEnvironment.getApplication()
        // The server listens on the port of the configured server address, so the app's requests
        // reach it; use closes it when the block ends, even when an assert fails.
        BankServer(URI(app.getString(R.string.server_address)).port).start().use { server ->
            server.charts["spending"] = mapOf("data#type" to "ChartDataBreakdown", "items" to listOf(
                mapOf("label" to "Food", "values" to listOf(value(120, "#FF0000"))),
                mapOf("label" to "Rent", "values" to listOf(value(400, "#0000FF")))))
            // The inline data is one placeholder item; showElement's second value is the
            // presenter.
            val presenter = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get().showElement(mapOf(
                "data#type" to "AEChartBarOverview",
                "source" to mapOf("url" to "spending"),
                "chartData" to mapOf("data#type" to "ChartDataBreakdown", "items" to listOf(
                    mapOf("label" to "…", "values" to listOf(value(1, "#CCCCCC"))))),
            )).second
            val chart = (presenter.binding as BarOverviewBinding).chartView
            val inline = chart.chartData
            assertEquals(listOf("…"), inline!!.items.map { it.label })

            // The identity check waits for the chart's data object to be replaced, not just for a
            // change inside it.
            waitUntil { chart.chartData !== inline }
            assertEquals(listOf("Food", "Rent"), chart.chartData!!.items.map { it.label })
            // Comparing as an int matches 400 whatever numeric type the parsed amount has.
            assertEquals(400, chart.chartData!!.items[1].values[0].amount.toInt())
        }
    }

    @Test
    fun aChartElementKeepsItsDataAndSourceThroughAParcel() {
        val model = ModelReader.read(mapOf(
            "data#type" to "AEChartBarOverviewHorizontal",
            "source" to mapOf("url" to "spending", "parameters" to listOf(mapOf("label" to "month", "value" to "2026-11"))),
            "chartData" to mapOf("data#type" to "ChartDataBreakdown", "items" to listOf(
                mapOf("label" to "Food", "values" to listOf(value(120.5, "#FF0000"))))),
        )) as BarOverviewHorizontalModel
        // The model is written with the helper, the parcel is rewound to its start, and the same
        // helper reads the copy back.
        val parcel = Parcel.obtain()
        ParcelHelper.writeParcelable(parcel, model)
        parcel.setDataPosition(0)
        // The first int the helper writes is expected to be 1 and is consumed here, before the
        // model is read.
        assertEquals(1, parcel.readInt())
        val copy = ParcelHelper.readParcelable<BarOverviewHorizontalModel>(parcel)
        // The copy has been read out in full before the parcel goes back to the pool.
        parcel.recycle()

        assertEquals("spending", copy.source!!.url)
        assertEquals("2026-11", copy.source!!.parameters!![0].value)
        val item = (copy.chartData as common.BreakdownChartData).items.single()
        assertEquals("Food", item.label)
        // toPlainString shows that the decimal amount stays exactly 120.5 through the parcel.
        assertEquals("120.5", item.values[0].amount.toPlainString())
        assertEquals("#FF0000", item.values[0].color)
    }

    /** A server element presented through the app's element registry, its view drawn at 300 x 150. */
    private fun drawFromRegistry(element: Map<String, Any>): Pair<hr.telleza.android.ae.core.elements.AEAbstractPresenter<*>, Bitmap> {
        // The registry chooses the presenter from the model's type, so callers cast it and its
        // binding to the concrete classes they expect.
        val presenter = ElementRegistry.createPresenter(RecordingScreen(activity), ModelReader.read(element) as PresenterModel, FrameLayout(activity))
        presenter.onBind()
        val view = presenter.binding.root
        view.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 300, 150)
        return presenter to Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
    }

    @Test
    fun breakdownDrawsEachItemsFirstValueAsABarFadingFromItsTextColourAndScrollsPastSevenItems() {
        // Item n's first value is 10 times n, blue with red text; each item also has a green
        // second value, so any green pixel would mean more than the first value was drawn.
        fun breakdown(count: Int) = mapOf("data#type" to "AEChartBarBreakdown", "chartData" to mapOf("data#type" to "ChartDataBreakdown",
            "items" to (1..count).map { mapOf("label" to "M$it", "values" to listOf(
                mapOf("amount" to 10 * it, "color" to "#0000FF", "textColor" to "#FF0000"), value(1, "#00FF00"))) }))
        // With two items the bars are 10 and 20 high and the axis tops at 20.
        val (presenter, bitmap) = drawFromRegistry(breakdown(2))
        val chart = (presenter.binding as ElementAeChartBarBreakdownBinding).chartView
        fun pixel(x: Float, y: Float) = floatArrayOf(x, y).also { chart.transformer.valuesToPixels(it) }.let { bitmap.getPixel(it[0].toInt(), it[1].toInt()) }

        // the bars (10 and 20 high, the axis up to 20) fade from red at the top to blue at the foot
        assertTrue(Color.blue(pixel(1f, 1f)) > 230 && Color.red(pixel(1f, 1f)) < 20)
        // At index 1, y 1 near the foot must be blue and y 19 near the top red, following the fade
        // traced in the comment above.
        assertTrue(Color.red(pixel(1f, 19f)) > 200)
        assertEquals(0, pixel(1f, 20.5f))
        assertEquals(0, pixel(0.5f, 5f))
        // fewer than eight items are padded to seven places, with no scrolling
        assertEquals(6f, chart.highestVisibleX - 0.2f, 0.001f)
        // A chart that does not scroll is expected not to consume the touch.
        assertTrue(!chart.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100f, 50f, 0)))

        // ten items show seven places at a time; a drag to the left shows the later ones
        val (scrolling, _) = drawFromRegistry(breakdown(10))
        val wide = (scrolling.binding as ElementAeChartBarBreakdownBinding).chartView
        // The scrolling chart opens with the same 0.2 margin before index 0.
        assertEquals(-0.2f, wide.lowestVisibleX, 0.001f)
        wide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 250f, 50f, 0))
        wide.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 0f, 50f, 0))
        // A drag from x 250 to x 0 moves the window by 2.4 places, from -0.2 to 2.2.
        assertEquals(2.2f, wide.lowestVisibleX, 0.001f)
    }

    @Test
    fun lineChartDrawsEachSeriesFilledUnderItsLineWithItsLastPointMarkedAndTheMarksLabelled() {
        // One series of three points, values 10, 30 and 20, with a red point colour; marks label
        // only indices 0 and 2.
        val presenter = ElementRegistry.createPresenter(RecordingScreen(activity), ModelReader.read(mapOf(
            "data#type" to "AEChartLine",
            "chartData" to mapOf("data#type" to "ChartDataLine",
                "series" to listOf(mapOf("values" to listOf(10, 30, 20), "color" to "#0000FF", "lineMode" to "lineMode/LINEAR", "pointColor" to "#FF0000")),
                "xAxisMarks" to listOf(mapOf("index" to 0, "text" to "Jan"), mapOf("index" to 2, "text" to "Mar"))),
        )) as PresenterModel, FrameLayout(activity))
        presenter.onBind()
        val binding = presenter.binding as o.ChartProgressBindingBase
        // the data is drawn: the progress bar is gone
        assertEquals(1, binding.container.childCount)
        val chart = binding.chart
        chart.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 300, 150)
        val bitmap = Bitmap.createBitmap(300, 150, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
        // Values are mapped with the transformer of the left axis side.
        fun pixel(x: Float, y: Float) = floatArrayOf(x, y).also { chart.getTransformer(app.AxisStyle.Side.LEFT).valuesToPixels(it) }
            .let { bitmap.getPixel(it[0].toInt(), it[1].toInt()) }

        // The last point, index 2 at value 20, must show the point colour.
        assertEquals(Color.RED, pixel(2f, 20f))
        assertTrue(Color.blue(pixel(1f, 30f)) > 200 && Color.red(pixel(1f, 30f)) < 60)
        // Index 1 is the peak at 30: 1.5 above the line is empty, and half way down at 15 the fill
        // is tinted more blue than red and not transparent.
        assertEquals(0, pixel(1f, 31.5f))
        assertTrue(Color.alpha(pixel(1f, 15f)) > 0 && Color.blue(pixel(1f, 15f)) > Color.red(pixel(1f, 15f)))
        // the labels stand under the content area at the marks (index 0 and 2), the end ones moved whole inside the chart's edges, none at index 1
        val band = (chart.viewPort.contentRect.bottom.toInt() + 2 until 150)
        fun inked(xs: IntRange) = xs.any { x -> band.any { y -> bitmap.getPixel(x, y) != 0 } }
        assertTrue(inked(12 until 40) && inked(260 until 280))
        assertTrue(!inked(140 until 160))
    }

    /**
     * Both pipe tests share these colours and end labels; only the value differs.
     */
    private fun pipeData(value: Int) = mapOf("data#type" to "ChartPipeData", "value" to value, "startColor" to "#FF0000", "note" to "#0000FF",
        "primaryItem" to mapOf("text" to "0"), "secondaryItem" to mapOf("text" to "1000"))

    @Test
    fun halfCircleFillsItsShareOfTheArcFromTheLeftWithTheLabelsAtItsEndsAndOnTop() {
        val (_, bitmap) = drawFromRegistry(mapOf("data#type" to "AEChartPipeHalfCircle", "pipeItem" to mapOf("text" to "Spent"), "chartData" to pipeData(50)))
        // the arc (radius 102 at its stroke's middle) stands on the centre (150, 110); 0 degrees points right
        fun onArc(degrees: Double) = Math.toRadians(degrees).let { bitmap.getPixel((150 + 102 * Math.cos(it)).toInt(), (110 + 102 * Math.sin(it)).toInt()) }
        // half of the half circle, from its left end, fades from the start colour to the end colour
        assertTrue(Color.red(onArc(190.0)) > 200 && Color.blue(onArc(190.0)) < 60)
        // With value 50 the fill runs from 180 to 270 degrees, so 190 lies near the red start and
        // 260 near the blue end.
        assertTrue(Color.blue(onArc(260.0)) > 180 && Color.red(onArc(260.0)) < 80)
        // the rest is the faint track
        assertTrue(Color.alpha(onArc(300.0)) in 1..0x60)
        // The point (150, 40) lies inside the arc, above the centre label, and must stay empty.
        assertEquals(0, bitmap.getPixel(150, 40))
        // labels: the ends' under the arc's two feet, the element's in the middle
        fun inked(xs: IntRange, ys: IntRange) = xs.any { x -> ys.any { y -> bitmap.getPixel(x, y) != 0 } }
        assertTrue(inked(30 until 80, 115 until 150) && inked(220 until 290, 115 until 150))
        assertTrue(inked(120 until 180, 80 until 110))
    }

    @Test
    fun horizontalPipeShowsTheElementsTwoLabelsAndFillsItsShareOfThePipe() {
        val presenter = ElementRegistry.createPresenter(RecordingScreen(activity), ModelReader.read(mapOf(
            "data#type" to "AEChartPipeHorizontal", "first" to mapOf("text" to "Spent 250"), "second" to mapOf("text" to "of 1000"),
            "chartData" to pipeData(25))) as PresenterModel, FrameLayout(activity))
        presenter.onBind()
        // the labels are bound at the next frame once the view is on screen
        presenter.binding.executePendingBindings()
        val root = presenter.binding.root as android.view.ViewGroup
        assertEquals("Spent 250", (root.getChildAt(0) as android.widget.TextView).text.toString())
        assertEquals("of 1000", (root.getChildAt(1) as android.widget.TextView).text.toString())

        val chart = (presenter.binding as o.ChartPipeHorizontalBinding).chart
        // An unspecified height lets the pipe choose its own, 16 pixels; the bitmap is drawn at
        // that height and row 8 is its middle.
        chart.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        assertEquals(16, chart.measuredHeight)
        chart.layout(0, 0, 300, 16)
        val bitmap = Bitmap.createBitmap(300, 16, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
        // a quarter of the width less half the stroke (its fill ends at 67, its round cap at 75) fades from red to blue
        assertTrue(Color.red(bitmap.getPixel(10, 8)) > 200 && Color.blue(bitmap.getPixel(10, 8)) < 60)
        assertTrue(Color.blue(bitmap.getPixel(60, 8)) > 200 && Color.red(bitmap.getPixel(60, 8)) < 60)
        // then the faint track
        assertTrue(Color.alpha(bitmap.getPixel(150, 8)) in 1..0x60)
    }

    /**
     * A selected bubble is blue with white text, an unselected one red with black text.
     */
    private fun bubble(key: String, value: Int) = mapOf("key" to key, "label" to "Label $key", "value" to value,
        "selectedColor" to "#0000FF", "unselectedColor" to "#FF0000", "selectedTextColor" to "#FFFFFF", "unselectedTextColor" to "#000000")

    /** A bubble chart from the server, laid out at 300 x 240; its bubbles by key. */
    private fun bubbles(vararg fields: Pair<String, Any>): Pair<AEChartBubblePresenter, Map<String, o.BubbleChartView.BubbleView>> {
        // Extra fields are spread into the map after the fixed type and key, so each test supplies
        // its own selection and chart data.
        val presenter = ElementRegistry.createPresenter(RecordingScreen(activity), ModelReader.read(mapOf(
            "data#type" to "AEChartBubble", "key" to "category", *fields)) as PresenterModel, FrameLayout(activity)) as AEChartBubblePresenter
        presenter.onBind()
        val chart = (presenter.binding as o.ElementAeChartBubbleBinding).chart
        fun layout() {
            chart.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY))
            chart.layout(0, 0, 300, 240)
        }
        // Layout, a hand-dispatched global layout callback, then layout again, so whatever the
        // chart does on global layout has been laid out before the bubbles are read.
        layout()
        chart.viewTreeObserver.dispatchOnGlobalLayout()
        layout()
        // Bubbles are keyed by their key in child order; a bubble with a null key would throw.
        return presenter to (0 until chart.childCount).map { chart.getChildAt(it) as o.BubbleChartView.BubbleView }.associateBy { it.key!! }
    }

    @Test
    fun bubbleChartSizesEachBubbleByItsValuesAreaAndPublishesThePressedOne() {
        val (presenter, views) = bubbles("selection" to "c", "chartData" to mapOf("data#type" to "ChartBubbleData",
            "items" to listOf(bubble("b", 4), bubble("a", 16), bubble("c", 4))))
        // the biggest bubble first; the others' radii follow the square root of their values (4 / 16 -> half)
        assertEquals(listOf("a", "b", "c"), views.keys.toList())
        // Width follows the square root of the value: a at 16 is 184 pixels wide, and b and c at 4
        // get half of that, 92.
        assertEquals(listOf(184, 92, 92), views.values.map { it.layoutParams.width })
        assertEquals("Label a", views["a"]!!.text.toString())
        // the server's selection is shown; pressing another bubble selects it alone
        assertTrue(views["c"]!!.isSelected)
        val published = mutableListOf<String?>()
        // Records each value sent to it, in order.
        val form = object : common.EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published.add(value) }
        }
        // Subscribes on the MAIN channel for the element's key, category.
        presenter.context.eventBus().channel("MAIN").subscribe(form, "category")
        views["b"]!!.performClick()
        assertTrue(views["b"]!!.isSelected && !views["c"]!!.isSelected)
        // the selection is the element's value under its key in the details the screen collects, and on MAIN
        assertEquals("category" to "b", presenter.detailKey to presenter.detailValue)
        assertEquals(listOf<String?>("b"), published)
        java.lang.ref.Reference.reachabilityFence(form) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun aMultipleSelectBubbleChartJoinsTheSelectedKeysAndAPressOnASelectedOneDropsIt() {
        val (presenter, views) = bubbles("chartData" to mapOf("data#type" to "ChartBubbleData", "enabled" to true,
            "items" to listOf(bubble("a", 9), bubble("b", 4), bubble("c", 1))))
        // With nothing selected, the multiple-select chart is expected to be invalid.
        assertTrue(!presenter.isValid)
        views["a"]!!.performClick()
        views["c"]!!.performClick()
        // The two selected keys are joined with a comma.
        assertEquals("a,c", presenter.getValue())
        views["a"]!!.performClick()
        // A press on a selected bubble drops its key; one key left selected makes the element
        // valid again.
        assertEquals("c", presenter.getValue())
        assertTrue(!views["a"]!!.isSelected && views["c"]!!.isSelected && presenter.isValid)
    }

    @Test
    fun categoryChartShowsEachCategoryWithItsAmountAndABarAsLongAsItsShareFromTheChosenSide() {
        // The enabled flag picks the side the bars grow from: true from the start of the row,
        // false from its end.
        fun category(start: Boolean): android.view.ViewGroup {
            val (presenter, _) = drawFromRegistry(mapOf("data#type" to "AEChartBarCategory", "enabled" to start,
                "chartData" to mapOf("data#type" to "ChartDataBreakdown", "items" to listOf(
                    mapOf("label" to "Food", "values" to listOf(value(100, "#FF0000"))),
                    mapOf("label" to "Rent", "values" to listOf(value(400, "#0000FF")))))))
            return (presenter.binding as o.ElementAeChartBarCategoryBinding).chartView
        }
        val chart = category(true)
        fun text(view: View) = (view as android.widget.TextView).text.toString()
        // The chart's children alternate: a label text, then a row holding the bar and its amount
        // text.
        assertEquals(listOf("Food", "Rent"), listOf(text(chart.getChildAt(0)), text(chart.getChildAt(2))))
        val food = chart.getChildAt(1) as android.view.ViewGroup
        val rent = chart.getChildAt(3) as android.view.ViewGroup
        assertEquals(listOf("100", "400"), listOf(text(food.getChildAt(1)), text(rent.getChildAt(1))))
        // the largest bar takes three quarters of the row, the others their share of it, from the start
        assertEquals(225, rent.getChildAt(0).width)
        assertEquals(56f, food.getChildAt(0).width.toFloat(), 1f)
        assertEquals(0, food.getChildAt(0).left)
        assertEquals(Color.RED, (food.getChildAt(0).background as android.graphics.drawable.ColorDrawable).color)
        // not from the start: the bars end at the row's end
        val fromEnd = (category(false).getChildAt(3) as android.view.ViewGroup).getChildAt(1)
        // With the flag false the row's second child must end at x 300, the row's full width.
        assertEquals(300, fromEnd.right)
    }
}
