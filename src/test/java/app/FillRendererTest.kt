package app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.drawable.ColorDrawable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FillRendererTest {

    /** A line's fill under its path, as a line renderer draws it. */
    class AreaRenderer(viewport: RenderOptions) : FillRenderer(RenderParams(), viewport) {
        fun fill(canvas: Canvas, path: Path, color: Int, alpha: Int) = fillPathWithColor(canvas, path, color, alpha)
        fun fill(canvas: Canvas, path: Path, colour: Int) = fillPathWithDrawable(canvas, path, ColorDrawable(colour))
    }

    private val viewport = RenderOptions().apply {
        setChartDimens(100f, 100f)
        restrainViewPort(10f, 10f, 10f, 10f)
    }
    private val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
    // the left half of the content area
    private val path = Path().apply { addRect(10f, 10f, 50f, 90f, Path.Direction.CW) }

    @Test
    fun fillTakesTheFillAlphaInPlaceOfTheColoursOwnAndStaysInsideThePath() {
        AreaRenderer(viewport).fill(Canvas(bitmap), path, 0xFF336699.toInt(), 0x80)

        assertEquals(0x80, bitmap.getPixel(30, 50) ushr 24)
        assertEquals(0, bitmap.getPixel(70, 50))
    }

    @Test
    fun drawableFillIsClippedToThePath() {
        AreaRenderer(viewport).fill(Canvas(bitmap), path, 0xFF00FF00.toInt())

        assertEquals(0xFF00FF00.toInt(), bitmap.getPixel(30, 50))
        assertEquals(0, bitmap.getPixel(70, 50))
    }
}
