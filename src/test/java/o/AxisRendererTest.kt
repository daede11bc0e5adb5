/*
 * Checks an axis renderer on a fixed chart: a 200 by 100 viewport with a 10 px inset, a
 * transformer mapping x 0..100 and y 0..50 onto that content, and a horizontal axis. computeAxis
 * fills the axis's entries, entry count and longest label from the range left visible by the
 * viewport's zoom. The draw calls then paint grid lines, the axis line and labels onto a bitmap.
 * JUnit builds a new instance for each test, so the zoom set in one test does not reach the
 * others.
 */
package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AxisRendererTest {
    // a 200 x 100 chart with 10 px around the content: content (10,10)-(190,90) shows x 0..100, y 0..50
    private val viewport = ChartViewport().apply {
        setChartDimens(200f, 100f)
        restrainViewPort(10f, 10f, 10f, 10f)
    }
    private val transformer = ValueTransformer(viewport).apply {
        // With these values x maps at 180/100 = 1.8 px per unit from the left edge 10, and y at
        // 80/50 = 1.6 px per unit upward from the bottom edge 90.
        prepareMatrixValuePx(0f, 100f, 50f, 0f)
        prepareMatrixOffset(false)
    }
    private val axis = HorizontalAxis()
    private val renderer = AxisRenderer(viewport, axis, transformer)

    @Test
    fun labelValuesAreRoundMultiplesCoveringTheRange() {
        // The range over six labels, 16.7, rounds to 20, giving 0 to 100 inclusive. entries can be
        // longer than entryCount, hence the copy of just the filled part.
        renderer.computeAxis(0f, 100f, false)
        assertArrayEquals(floatArrayOf(0f, 20f, 40f, 60f, 80f, 100f), axis.entries.copyOf(axis.entryCount), 0f)
        assertEquals("100", axis.longestLabel)

        // 2/6 rounds to an interval of 0.3, so the labels take one decimal
        renderer.computeAxis(0f, 2f, false)
        // At an interval of 0.3 the entries are 0, 0.3, 0.6, 0.9, 1.2, 1.5 and 1.8, which makes
        // seven.
        assertEquals(7, axis.entryCount)
        assertEquals("0.3", axis.valueFormatter.format(axis.entries[1]))
    }

    @Test
    fun zoomedInTheLabelsFollowTheVisibleRange() {
        viewport.scaleX = 2f
        // Pixel 100 is value 50, so scaling by two about it leaves 25..75 visible.
        viewport.matrixTouch.setScale(2f, 1f, 100f, 0f)

        renderer.computeAxis(0f, 100f, false)

        // 25..75 is visible: an interval of 50/6 rounds to 8, which becomes 10
        assertArrayEquals(floatArrayOf(30f, 40f, 50f, 60f, 70f), axis.entries.copyOf(axis.entryCount), 0.001f)
    }

    @Test
    fun valuesMapToContentPixelsAndBack() {
        val points = floatArrayOf(50f, 25f, 0f, 0f)
        transformer.valuesToPixels(points)
        // Points are x,y pairs: (50,25) becomes (10 + 50 * 1.8, 90 - 25 * 1.6) = (100,50), and
        // (0,0) becomes the bottom-left content corner.
        assertArrayEquals(floatArrayOf(100f, 50f, 10f, 90f), points, 0.001f)

        val value = PooledPointD.obtain(0.0, 0.0)
        // The top-right content corner maps back to the largest values of both ranges.
        transformer.pixelsToValues(190f, 10f, value)
        assertEquals(100.0, value.x, 0.001)
        assertEquals(50.0, value.y, 0.001)
    }

    @Test
    fun gridLinesAndAxisLineAreDrawnAtTheLabelValues() {
        // A new ARGB bitmap starts fully transparent, so 0 means nothing was painted there.
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        axis.gridColor = Color.RED
        axis.gridLineWidth = 2f
        axis.axisLineColor = Color.BLUE
        axis.axisLineWidth = 2f
        axis.position = HorizontalAxis.Position.BOTTOM
        renderer.computeAxis(0f, 100f, false)

        renderer.drawGridLines(canvas)
        renderer.drawAxisLine(canvas)
        renderer.drawAxisLabels(canvas)

        // value 20 lies at 10 + 20 * 1.8 = 46 px
        assertEquals(Color.RED, bitmap.getPixel(46, 50))
        // Pixel 28 is value 10, which falls between the lines at 0 and 20.
        assertEquals(0, bitmap.getPixel(28, 50))
        // With the axis at the bottom, its line runs along the content's lower edge at y 90.
        assertEquals(Color.BLUE, bitmap.getPixel(28, 90))
        // labels are drawn below the content
        assertNotEquals(0, (0 until 200).sumOf { x -> (91 until 100).count { y -> bitmap.getPixel(x, y) != 0 } })
    }
}
