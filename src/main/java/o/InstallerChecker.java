/*
 * Reports whether the package manager knows the given package, and always reports false on Nokia
 * devices with SDK 28 or above.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

final class InstallerChecker {
    public static boolean isInstallerPackageAvailable(Context context, String packageName) {
        boolean installed = true;
        PackageManager pm = context.getPackageManager();
        String manufacture = Build.MANUFACTURER;
        if (manufacture.equalsIgnoreCase("nokia") && Build.VERSION.SDK_INT>=28){
            return false;
        }
        try {
            // Only the exception matters here: an unknown package name throws
            // IllegalArgumentException, so the returned installer name is ignored.
            pm.getInstallerPackageName(packageName);
        } catch (IllegalArgumentException e) {
            installed = false;
        }
        return installed;
    }
}
