package core

import com.microblink.licence.exception.InvalidLicenceKeyException
import com.microblink.licence.exception.LicenceKeyException
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The scanner stays behind its licence: the key the app installs is refused as an invalid licence,
 * through the scanner's own licence exceptions, so nothing is recognised without a licence.
 */
@RunWith(RobolectricTestRunner::class)
class ScannerLicenseInstallerTest {

    @Test
    fun installedKeyIsRefusedAsInvalidLicence() {
        val installer: LicenseKeyInstaller = ScannerLicenseInstaller(RuntimeEnvironment.getApplication())
        try {
            installer.install("sRwAAAEbaHIudGVsbGV6YS5hbmRyb2lk")
            fail("the licence key must not pass")
        } catch (refused: LicenceKeyException) {
            assertTrue(refused is InvalidLicenceKeyException)
        }
    }
}
