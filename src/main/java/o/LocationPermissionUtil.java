package o;

import android.content.Context;

import java.util.Objects;

public final class LocationPermissionUtil {
    /**
     * True if either coarse or fine location is granted; 0 is the granted result.
     */
    public static boolean hasLocationPermission(Context context) {
        // Fails fast with a message instead of a later null pointer error.
        Objects.requireNonNull(context, "Context should not be null");
        return PermissionHelper.checkPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0 || PermissionHelper.checkPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0;
    }
}
