package o

import android.content.Context
import android.os.Build

/**
 * The model of the device the app runs on, as the scan view set-up reads it.
 */
class DeviceModelProvider private constructor(val deviceInfo: DeviceInfo) {

    class DeviceInfo(val modelName: String)

    companion object {
        @JvmStatic
        fun forContext(context: Context): DeviceModelProvider =
            DeviceModelProvider(DeviceInfo(Build.MODEL ?: ""))
    }
}
