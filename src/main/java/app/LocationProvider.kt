package app

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * The device's current position, from its GPS (else its network) location provider, once; a provider
 * switched off or no fix gives nothing. The caller has the location permission.
 */
class LocationProvider(private val context: Context) {

    fun requestLocation(owner: LifecycleOwner, onLocation: (Location) -> Unit) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val provider = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
            .firstOrNull { runCatching { manager.isProviderEnabled(it) }.getOrDefault(false) } ?: return
        try {
            LocationManagerCompat.getCurrentLocation(manager, provider, null, ContextCompat.getMainExecutor(context), Consumer { location ->
                if (location != null && owner.lifecycle.currentState != Lifecycle.State.DESTROYED) onLocation(location)
            })
        } catch (e: SecurityException) {
            // The permission was taken away meanwhile: no position.
        }
    }
}
