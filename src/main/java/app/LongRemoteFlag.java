/*
 * Remote flag whose raw value arrives as a string and is parsed into a Long. Unparsable input is
 * logged with the flag's key and yields null instead of throwing.
 */
package app;

import android.util.Log;

import javax.annotation.Nullable;

final class LongRemoteFlag extends RemoteFlag {
    LongRemoteFlag(FlagSource source, String str, Long l, boolean z) {
        super(source, str, l, true, null);
    }

    @Override
    @Nullable
    final Object parseValue(Object obj) {
        Long l;
        // The cast assumes the raw value is a String; any other type throws ClassCastException
        // here.
        String str = (String) obj;
        try {
            l = Long.parseLong(str);
        } catch (NumberFormatException e) {
            String flagName = super.getKey();
            StringBuilder sb = new StringBuilder();
            sb.append("Invalid long value for ");
            sb.append(flagName);
            sb.append(": ");
            sb.append(str);
            Log.e("PhenotypeFlag", sb.toString());
            // Null marks an invalid value. For example, "12a" logs "Invalid long value for <key>:
            // 12a".
            l = null;
        }
        return l;
    }
}
