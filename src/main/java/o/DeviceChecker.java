/*
 * Reports whether the running device matches one fixed manufacturer and model pair.
 */
package o;

import android.os.Build;

public class DeviceChecker implements PlatformCheck {
    static boolean isProblemDevice() {
        return "XIAOMI".equalsIgnoreCase(Build.MANUFACTURER) && "M2101K7AG".equalsIgnoreCase(Build.MODEL);
    }
}
