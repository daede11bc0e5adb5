/*
 * Adapts a map-ready callback by wrapping the map in MapTemplate.
 */
package o

internal class MapReadyListener(private val callback: MapTemplateResult.Callback) : MapReadyCallback {
    override fun onMapReady(map: MapInstance) {
        callback.onResult(MapTemplate(map))
    }
}
