package o

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager

class DeviceLocationChecker(context: Context) : LocationChecker {

    private val app: MainApplication

    init {
        // Throws if the application context is not a MainApplication.
        app = context.applicationContext as MainApplication
    }

    override fun hasLocationPermission(): Boolean {
        // Only fine location counts; coarse permission alone returns false.
        return PermissionHelper.checkSelfPermission(app, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    override fun isLocationEnabled(): Boolean {
        (app.getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let { locationManager ->
            return locationManager.isLocationServiceEnabled()
        } ?: run {
            // Reports disabled when no LocationManager is available.
            return false
        }
    }

}
