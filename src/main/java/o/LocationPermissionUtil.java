/*
 * Checks whether the app holds either location permission.
 */
package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.Objects;

public final class LocationPermissionUtil {
    public static boolean hasLocationPermission(Context context) {
        Objects.requireNonNull(context, "Context should not be null");
        // 0 is PackageManager.PERMISSION_GRANTED; coarse is tested first, and fine is tested only
        // if coarse is denied.
        return ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }
}
