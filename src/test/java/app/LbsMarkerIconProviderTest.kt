package app

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode

/** The map's markers get their icons by the point's kind and selection; clusters share one icon per size step. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LbsMarkerIconProviderTest {

    private val provider = LbsMarkerIconProvider(RuntimeEnvironment.getApplication())

    private fun poi(id: String, type: Int, selected: Boolean = false) =
        Poi(id, id, type, 45.8, 15.9, null, null, emptyList(), emptyList(), 0.0).also { it.selected = selected }

    private fun colourOf(icon: MarkerIcon) = icon.bitmap.getPixel(icon.bitmap.width / 2, icon.bitmap.height / 2)

    @Test
    fun markerIconShowsKindAndSelection() {
        assertEquals(0xFFD32F2F.toInt(), colourOf(provider.markerIcon(poi("a1", 1))))
        assertEquals(0xFF8E0000.toInt(), colourOf(provider.markerIcon(poi("a2", 1, selected = true))))
        assertEquals(0xFF1E4D8C.toInt(), colourOf(provider.markerIcon(poi("b1", 2))))
        assertEquals(0xFF0A2A55.toInt(), colourOf(provider.markerIcon(poi("b2", 2, selected = true))))
        // an unknown kind gets the plain marker
        assertEquals(0xFF7A7A7A.toInt(), colourOf(provider.markerIcon(poi("x", 7))))
        // two ATMs share the one cached icon
        assertSame(provider.markerIcon(poi("a1", 1)), provider.markerIcon(poi("a3", 1)))
    }
}
