/*
 * Reads the "google_app_id" string resource and looks up values paired by index with a list of
 * ids. When the package name is null or empty, getAppId reads from the context's resource package
 * instead.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

public final class AppIdLookup {
    public static String getAppId(Context context, String unused, String packageName) {
        Checks.notNull(context);
        return ResourceUtils.getString("google_app_id", context.getResources(),
                TextUtils.isEmpty(packageName) ? ResourceUtils.getResourcePackageName(context) : packageName);
    }

    public static String findValue(String appId, String[] appIds, String[] flags) {
        Checks.notNull(appIds);
        Checks.notNull(flags);
        // Only indices present in both arrays are searched, so with 3 ids and 2 flags the third id
        // is never matched.
        int min = Math.min(appIds.length, flags.length);
        for (int i = 0; i < min; i++) {
            String str = appIds[i];
            // A null appId matches a null entry, the first matching entry wins, and a null return
            // means no entry matched.
            if ((appId == null && str == null) || (appId != null && appId.equals(str))) {
                return flags[i];
            }
        }
        return null;
    }
}
