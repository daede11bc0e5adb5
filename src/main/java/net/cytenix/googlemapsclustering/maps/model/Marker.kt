/*
 * Wraps a Google Maps marker as a MapMarker, forwarding every setter, getter and removal to the
 * wrapped platform marker.
 */
package net.cytenix.googlemapsclustering.maps.model

import o.BitmapDescriptor
import o.MapMarker
import o.Position

class Marker(
    private val _delegate: com.google.android.gms.maps.model.Marker
) : MapMarker {
    fun remove() {
        _delegate.remove()
    }

    fun setZIndex(zIndex: Float) {
        _delegate.zIndex = zIndex
    }

    fun setAlpha(alpha: Float) {
        _delegate.alpha = alpha
    }

    fun setTag(tag: Any) {
        _delegate.tag = tag
    }

    fun getTag(): Any? {
        return _delegate.tag
    }

    /**
     * Each read builds a new Position around the platform position, and each write unwraps the
     * given Position through platformType.
     */
    var position: Position
        get() = Position(_delegate.position)
        set(value) {
            _delegate.position = value.platformType
        }

    fun setIcon(icon: BitmapDescriptor) {
        _delegate.setIcon(icon.platformType)
    }

    fun setTitle(title: String?) {
        _delegate.title = title
    }

    fun setSnippet(snippet: String?) {
        _delegate.snippet = snippet
    }
}
