/*
 * Checks whether the com.android.vending package reports a versionCode of at least 80837300. A
 * missing PackageManager or any exception is logged through the referrer context's logger and
 * yields false, so callers only get true on a confirmed version.
 */
package o;

public final class AnnotatedMethod$Serialization {
    final ReferrerContext context;

    final boolean isSupported() {
        try {
            PackageManagerAccess packageManager = ConverterHolder.getPackageManager(this.context.getContext());
            if (packageManager == null) {
                this.context.getLogger().getLog()
                        .warn("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            } else if (packageManager.getPackageInfo("com.android.vending", 128).versionCode >= 80837300) {
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            this.context.getLogger().getLog()
                    .error("Failed to retrieve Play Store version for Install Referrer", e);
            return false;
        }
    }

    AnnotatedMethod$Serialization(ContextSource contextSource) {
        this.context = contextSource.getReferrerContext();
    }
}
