/*
 * Implements LicenseKeyInstaller by passing the given key and the held context to
 * MicroblinkSDK.setLicenseKey.
 */
package core

import android.content.Context
import com.microblink.MicroblinkSDK

class ScannerLicenseInstaller(private val context: Context): LicenseKeyInstaller {

    override fun install(licenseKey: String) {
        MicroblinkSDK.setLicenseKey(licenseKey, context)
    }
}
