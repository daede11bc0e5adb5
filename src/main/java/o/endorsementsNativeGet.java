/*
 * Makes date formatters from a joda-time pattern such as "dd.MM.yyyy", each call wrapping a new
 * one in firstNameNativeGet.
 */
package o;

import org.joda.time.format.DateTimeFormat;

/** Date formatters by pattern ("dd.MM.yyyy"): joda-time's DateTimeFormat. */
public final class endorsementsNativeGet {
    private endorsementsNativeGet() {
    }

    public static firstNameNativeGet RemoteActionCompatParcelizer(String pattern) {
        return new firstNameNativeGet(DateTimeFormat.forPattern(pattern));
    }
}
