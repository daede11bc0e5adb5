package o

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LabelRendererTest {
    private class Series(private val label: String, private val colors: List<Int>) : DataSet {
        override fun getColors() = colors
        override fun getEntryCount() = colors.size
        override fun getLabel() = label
        override fun getForm() = LegendSettings.Form.DEFAULT
        override fun getFormSize() = Float.NaN
        override fun getFormLineWidth() = Float.NaN
        override fun getFormLineDashEffect(): DashPathEffect? = null
    }

    private val viewport = ChartAnimator().apply {
        setChartDimens(200f, 100f)
        restrainViewPort(10f, 10f, 10f, 20f)
    }
    private val settings = LegendSettings()
    private val renderer = LabelRenderer(viewport, settings)

    @Test
    fun oneMarkerPerColorAndTheLastCarriesTheLabel() {
        renderer.buildLabels(ChartDataSets(listOf(Series("Spending", listOf(Color.RED, Color.BLUE)))))

        assertEquals(listOf(Color.RED, Color.BLUE), settings.markers.map { it.formColor })
        assertNull(settings.markers[0].label)
        assertEquals("Spending", settings.markers[1].label)
    }

    @Test
    fun withWordWrapALabelThatDoesNotFitStartsANewLine() {
        settings.wordWrapEnabled = true
        viewport.restrainViewPort(10f, 10f, 110f, 20f)

        renderer.buildLabels(ChartDataSets(listOf(Series("Income this month", listOf(Color.RED)), Series("Spending this month", listOf(Color.BLUE)))))

        assertEquals(2, settings.lineSizes.size)
        assertEquals(listOf(false, true), settings.lineBreaks)
    }

    @Test
    fun formsAndLabelsAreDrawnBelowTheContent() {
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        settings.defaultForm = LegendSettings.Form.SQUARE
        renderer.buildLabels(ChartDataSets(listOf(Series("Spending", listOf(Color.RED, Color.BLUE)))))

        renderer.draw(Canvas(bitmap))

        val pixels = (0 until 200).flatMap { x -> (0 until 100).map { y -> Triple(x, y, bitmap.getPixel(x, y)) } }
        val red = pixels.filter { it.third == Color.RED }
        val blue = pixels.filter { it.third == Color.BLUE }
        assertTrue(red.isNotEmpty() && blue.isNotEmpty())
        // left aligned from the content's left edge plus the x offset, red first, all below the content
        assertEquals(15, red.minOf { it.first })
        assertTrue(blue.minOf { it.first } > red.maxOf { it.first })
        assertTrue((red + blue).all { it.second > 80 })
        assertTrue(pixels.any { it.first > blue.maxOf { b -> b.first } && it.third != 0 })
    }
}
