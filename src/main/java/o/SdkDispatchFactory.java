package o;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

/**
 * Picks the {@link PlatformCompat.Impl} that matches the running Android SDK version
 */
public final class SdkDispatchFactory {

    /**
     * Creates the {@link PlatformCompat.Impl} for the running Android SDK version
     *
     * @param context passed to the chosen implementation
     * @param handler passed to the implementation used below API 28
     * @return implementation for the running SDK version
     */
    public static PlatformCompat.Impl create(Context context, Handler handler) {
        // Checks run from the highest API level down, so a device on API 29 or later never reaches
        // the API 28 branch even though both conditions hold.
        if (Build.VERSION.SDK_INT >= 29) {
            return new PlatformCompatApi29(context);
        } else if (Build.VERSION.SDK_INT >= 28) {
            return PlatformCompatApi28.create(context);
        } else {
            // Only this pre-28 path receives the handler; the other branches ignore it.
            return PlatformCompatBase.create(context, handler);
        }
    }
}
