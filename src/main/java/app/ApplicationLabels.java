/*
 * Looks up the user-visible label of an installed application by package name, returning null when
 * the lookup fails for any reason.
 */
package app;

import android.content.pm.PackageManager;

public final class ApplicationLabels {
    public static final CharSequence getApplicationLabel(String packageName, PackageManager packageManager) {
        try {
            // Flags of 0 request the plain ApplicationInfo; a missing package throws
            // NameNotFoundException, which the catch turns into null.
            return packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (Exception e) {
            return null;
        }
    }
}
