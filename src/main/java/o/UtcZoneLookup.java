package o;

import java.util.Collections;
import java.util.Set;

/**
 * Lookup that knows only the "UTC" zone.
 */
public final class UtcZoneLookup implements getDateOfExpiry {
    private static final Set<String> zoneIds = Collections.singleton("UTC");

    @Override
    public final pdf417NativeSet read(String zoneId) {
        // The match ignores case, so "utc" resolves too; any other id, or null, yields null.
        if ("UTC".equalsIgnoreCase(zoneId)) {
          return pdf417NativeSet.RemoteActionCompatParcelizer;
        }
        return null;
    }

    @Override
    public final Set<String> write() {
        return zoneIds;
    }
}
