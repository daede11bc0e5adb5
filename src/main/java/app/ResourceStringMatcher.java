/*
 * Static checks of a string against a string-array resource, either by prefix or by exact match. A
 * null string never matches, and an empty array gives false.
 */
package app;

import android.content.Context;

final class ResourceStringMatcher {
    ResourceStringMatcher() {
        super();
    }

    static boolean startsWithAny(Context context, String value, int arrayRes) {
        if(value == null) {
            return false;
        }

        String[] candidates = context.getResources().getStringArray(arrayRes);
        int count = candidates.length;
        int i = 0;
        while(i < count) {
            // Returns at the first candidate that is a prefix; for example, value "abc" matches
            // candidate "ab" but not "abd".
            if(value.startsWith(candidates[i])) {
                return true;
            }

            ++i;
        }

        return false;
    }

    static boolean equalsAny(Context context, String value, int arrayRes) {
        if(value == null) {
            return false;
        }

        String[] candidates = context.getResources().getStringArray(arrayRes);
        int count = candidates.length;
        int i = 0;
        while(i < count) {
            if(value.equals(candidates[i])) {
                return true;
            }

            ++i;
        }

        return false;
    }
}
