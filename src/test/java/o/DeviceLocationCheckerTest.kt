/*
 * Checks that DeviceLocationChecker reports the device-wide location switch by turning it off and
 * on through Robolectric's shadow LocationManager and reading the checker's answer after each
 * change.
 */
package o

import android.content.Context
import android.location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DeviceLocationCheckerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Built from the Robolectric application, so the checker reads the same LocationManager whose
     * shadow the test changes.
     */
    private val checker = DeviceLocationChecker(app)

    @Test
    fun locationTurnedOffOnTheDeviceIsReported() {
        val locationManager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setLocationEnabled(false)
        assertEquals(false, checker.isLocationEnabled())

        shadowOf(locationManager).setLocationEnabled(true)
        assertEquals(true, checker.isLocationEnabled())
    }
}
