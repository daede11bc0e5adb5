/*
 * Joda-Time zone Provider that knows only UTC. getZone returns DateTimeZone.UTC for "UTC" in any
 * letter case and null for every other ID, including null, and getAvailableIDs reports that single
 * ID.
 */
package o;

import java.util.Collections;
import java.util.Set;
import org.joda.time.DateTimeZone;
import org.joda.time.tz.Provider;

public final class UtcZoneLookup implements Provider {
    private static final Set<String> zoneIds = Collections.singleton("UTC");

    @Override
    public final DateTimeZone getZone(String zoneId) {
        if ("UTC".equalsIgnoreCase(zoneId)) {
          return DateTimeZone.UTC;
        }
        return null;
    }

    @Override
    public final Set<String> getAvailableIDs() {
        return zoneIds;
    }
}
