package core

/**
 * Installs a licence key into a licensed component.
 */
interface LicenseKeyInstaller {
    fun install(licenseKey: String)
}
