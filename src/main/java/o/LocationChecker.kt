package o

/**
 * Whether the app may use the device's location and the device has location turned on.
 */
interface LocationChecker {
    fun hasLocationPermission(): Boolean

    fun isLocationEnabled(): Boolean
}
