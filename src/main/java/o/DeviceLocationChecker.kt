/*
 * Answers location questions for the app through its MainApplication context: whether fine
 * location permission is granted and whether location is switched on in the system's
 * LocationManager.
 */
package o

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

class DeviceLocationChecker(context: Context) : LocationChecker {

    private val app: MainApplication

    init {
        // Throws if the application context is not a MainApplication.
        app = context.applicationContext as MainApplication
    }

    override fun hasLocationPermission(): Boolean {
        // Only fine location counts, so a grant of coarse location alone returns false.
        return ContextCompat.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun isLocationEnabled(): Boolean {
        (app.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let { locationManager ->
            return LocationManagerCompat.isLocationEnabled(locationManager)
        } ?: run {
            // A missing LocationManager service reports location as disabled.
            return false
        }
    }

}
