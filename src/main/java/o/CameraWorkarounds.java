/*
 * Holds two static device checks: one matches a Google-branded Nexus 4 running below API 23, the
 * other returns a fixed workaround mode.
 */
package o;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class CameraWorkarounds implements DeviceQuirk {
    private static final List<String> NEXUS_MODELS = Arrays.asList("NEXUS 4");

    static boolean needsNexus4Workaround() {
        // The model is upper-cased with Locale.US so it matches the upper-case list entry
        // regardless of the device's case or default locale.
        return "GOOGLE".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < 23 && NEXUS_MODELS.contains(Build.MODEL.toUpperCase(Locale.US));
    }

    public static int getWorkaroundMode() {
        // Constant on every device.
        return 2;
    }
}
