/*
 * Checks, under Robolectric with native graphics so bitmaps hold real pixels, that image elements
 * of a server screen end up as the BitmapDrawable background of an ImageHolderView. Each test
 * builds PNGs in memory with png and either stores them as server documents or embeds them as
 * Base64. It then registers the screen JSON with the ServerScreens rule, opens the screen and
 * reads sizes and pixels back. The filter tests list several filters in imgFilters and check a
 * result that only applying them one after another in that order would give.
 */
package o

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import server.ServerScreens
import server.all
import server.waitUntil
import java.io.ByteArrayOutputStream

/** Image elements on a server screen show the image the server serves at a URL, or embeds, through its filters. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServerImageTest {

    @get:Rule
    val screens = ServerScreens()

    /**
     * Encodes a solid-colour bitmap of the given size as PNG bytes; PNG is lossless, so the
     * quality value 100 has no effect.
     */
    private fun png(width: Int, height: Int, color: Int): ByteArray = ByteArrayOutputStream().also {
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it)
    }.toByteArray()

    @Test
    fun imagesFromAUrlAndEmbeddedShowTheirBitmaps() {
        // Stored under the name that the screen JSON then asks for under the server's documents
        // path, so this image has to be fetched over HTTP.
        screens.server.documents["logo.png"] = png(6, 4, Color.BLUE)
        // NO_WRAP keeps the Base64 on one line, so it can sit inside a JSON string.
        val embedded = Base64.encodeToString(png(3, 5, Color.GREEN), Base64.NO_WRAP)
        screens.screen("images",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "images", "children": [
                {"data#type": "AEImage", "details": {"data#type": "ImageURL", "url": "${screens.address}documents/logo.png"}},
                {"data#type": "AEImage", "details": {"data#type": "ImageEmb", "data": "$embedded"}}]}}
            """
        )
        val activity = screens.open("images")

        // Destructures the first two image holders in view order, which follows the children list:
        // the URL image first, then the embedded one.
        val (url, emb) = activity.window.decorView.all(ImageHolderView::class.java)
        // Only the URL image is waited for, because it arrives later; the embedded one is read
        // right after, so the test expects it to be set by then.
        waitUntil { url.background != null }
        val fetched = (url.background as BitmapDrawable).bitmap
        assertEquals(6 to 4, fetched.width to fetched.height)
        // (2, 2) lies inside the 6x4 image, so a solid fill gives exactly blue there.
        assertEquals(Color.BLUE, fetched.getPixel(2, 2))
        val decoded = (emb.background as BitmapDrawable).bitmap
        assertEquals(3 to 5, decoded.width to decoded.height)
        assertEquals(Color.GREEN, decoded.getPixel(1, 1))
    }

    @Test
    fun tintAndOpacityFiltersRunInTurnAndKeepTheImagesShape() {
        // Only column 0 gets opaque pixels; the rest of a new ARGB_8888 bitmap stays fully
        // transparent, so the test can see what the filters do with empty pixels.
        val half = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).apply { setPixel(0, 0, Color.RED); setPixel(0, 1, Color.GREEN) }
        val embedded = Base64.encodeToString(ByteArrayOutputStream().also { half.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray(), Base64.NO_WRAP)
        screens.screen("tinted",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "images", "children": [
                {"data#type": "AEImage", "details": {"data#type": "ImageEmb", "data": "$embedded",
                 "imgFilters": [{"data#type": "ImgFilterTinted", "color": "#0000FF"}, {"data#type": "ImgFilterOpacity", "opacity": 50}]}}]}}
            """
        )
        val image = screens.open("tinted").window.decorView.all(ImageHolderView::class.java).single()

        val tinted = (image.background as BitmapDrawable).bitmap
        // Tint turns both the red and the green pixel blue with their alpha kept, and opacity 50
        // then leaves 255 * 50 / 100 = 127 after truncation; blue is only checked above 250 to
        // allow for rounding.
        for (y in 0..1) tinted.getPixel(0, y).let { assertEquals(listOf(127, 0, 0), listOf(Color.alpha(it), Color.red(it), Color.green(it))); assertTrue(Color.blue(it) > 250) }
        // (3, 1) was never drawn, so it must still be fully transparent after both filters:
        // tinting does not fill empty pixels.
        assertEquals(Color.TRANSPARENT, tinted.getPixel(3, 1))
    }

    @Test
    fun theGrayscaleFilterDrawsTheImageWithoutColour() {
        val embedded = Base64.encodeToString(png(2, 2, Color.RED), Base64.NO_WRAP)
        screens.screen("gray",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "images", "children": [
                {"data#type": "AEImage", "details": {"data#type": "ImageEmb", "data": "$embedded", "imgFilters": [{"data#type": "ImgFilterResize", "first": 4, "second": 6}, {"data#type": "ImgFilterGrayscale"}]}}]}}
            """
        )
        val image = screens.open("gray").window.decorView.all(ImageHolderView::class.java).single()

        assertEquals(4 to 6, (image.background as BitmapDrawable).bitmap.let { it.width to it.height }) // resized first, to its width and height (dp)
        val gray = (image.background as BitmapDrawable).bitmap.getPixel(1, 1)
        // Gray means full alpha and equal red, green and blue; the expected list reuses red for
        // green and blue, so the exact gray level need not be known.
        assertEquals(listOf(255, Color.red(gray), Color.red(gray)), listOf(Color.alpha(gray), Color.green(gray), Color.blue(gray)))
        // A red value in 1..254 rules out both black and white, so pure red became a mid gray.
        assertTrue(Color.red(gray) in 1..254)
    }

    @Test
    fun theRoundedFilterCutsACircleOrRoundsTheCorners() {
        val embedded = Base64.encodeToString(png(16, 8, Color.RED), Base64.NO_WRAP)
        // Builds one embedded image element with the given filter JSON, so both images start from
        // the same 16x8 red PNG.
        fun image(filter: String) = """{"data#type": "AEImage", "details": {"data#type": "ImageEmb", "data": "$embedded", "imgFilters": [$filter]}}"""
        screens.screen("rounded",
            """
            {"data#type": "AEScreenPanel",
             "left": {"data#type": "AEGroupVertical", "text": "images", "children": [
                ${image("""{"data#type": "ImgFilterRounded"}""")}, ${image("""{"data#type": "ImgFilterRounded", "value": 4}""")}]}}
            """
        )
        // Maps each holder to its bitmap in declared order: the rounded filter without a value
        // first, then the one with value 4.
        val (circle, corners) = screens.open("rounded").window.decorView.all(ImageHolderView::class.java).map { (it.background as BitmapDrawable).bitmap }

        // With no value the filter cuts a circle on the shorter side: 16x8 becomes 8x8, red at the
        // centre (4, 4) and transparent at the corner.
        assertEquals(8 to 8, circle.width to circle.height)
        assertEquals(Color.RED, circle.getPixel(4, 4))
        assertEquals(0, Color.alpha(circle.getPixel(0, 0)))
        // With value 4 the size stays 16x8 and only the corners are rounded, so the middle (8, 4)
        // stays red while (0, 0) is cut away.
        assertEquals(16 to 8, corners.width to corners.height)
        assertEquals(Color.RED, corners.getPixel(8, 4))
        assertEquals(0, Color.alpha(corners.getPixel(0, 0)))
    }
}
