/*
 * Reports whether the device runs an Android API level below 23.
 */
package o;

import android.os.Build;

public class VersionUtils implements PlatformSupport {
    static boolean isBelowMarshmallow() {
        int i = Build.VERSION.SDK_INT;
        return i < 23;
    }
}
