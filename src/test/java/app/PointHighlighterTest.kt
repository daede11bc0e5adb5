package app

import o.ChartViewport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PointHighlighterTest {
    private val points = listOf(DataEntry(0f, 10f), DataEntry(1f, 20f), DataEntry(2f, 30f))

    private val series = object : DataSeries {
        override fun isHighlightEnabled() = true
        override fun entriesForX(x: Float) = points.filter { it.x == x }
        override fun entryForX(x: Float, closestToY: Float, rounding: SeriesLookup.Rounding) = points.minByOrNull { Math.abs(it.x - x) }
        override fun getAxisSide() = VerticalAxis.Side.LEFT
    }

    // content (10,10)-(190,90) shows x 0..2 and y 0..40
    private val chart = object : ChartDataProvider {
        val viewport = ChartViewport().apply { setChartDimens(200f, 100f); restrainViewPort(10f, 10f, 10f, 10f) }
        val transformer = ValueTransformer(viewport).apply { prepareMatrixValuePx(0f, 2f, 40f, 0f); prepareMatrixOffset(false) }
        override fun getTransformer(side: VerticalAxis.Side) = transformer
        override fun getPlotData() = PlotData(listOf(series))
        override fun getVisibleCountLimit() = 100
        override fun getData() = plotData
        override fun getMaxHighlightDistance() = 20f
        override fun getLowerLimit() = 0f
        override fun getUpperLimit() = 2f
    }

    @Test
    fun aTouchHighlightsTheNearestValueWithinTheDistance() {
        val highlighter = PointHighlighter(chart)

        // (1, 20) is drawn at (100, 50); a touch at x 1.2 rounds to it
        val hit = highlighter.getHighlight(118f, 45f)!!
        assertEquals(1f, hit.x)
        assertEquals(20f, hit.y)
        assertEquals(100f, hit.drawX, 0.01f)
        assertEquals(50f, hit.drawY, 0.01f)

        // the same x but 30 px above the value is farther than the 20 px allowed
        assertNull(highlighter.getHighlight(100f, 20f))
    }
}
