/*
 * Map key made of final fields: a zone, an Instant held as chronology, and a minimum day count,
 * with null-tolerant equals and a matching hashCode.
 */
package o;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

final class ZoneChronologyKey {
    private final DateTimeZone zone;
    private final Instant chronology;
    private final int minDays;

    ZoneChronologyKey(DateTimeZone zone, Instant chronology, int minDays) {
        this.zone = zone;
        this.chronology = chronology;
        this.minDays = minDays;
    }

    @Override
    public final int hashCode() {
        // Combines chronology, then minDays, then zone with factor 31, with null counting as 0.
        // All null with minDays 4 gives (31 * 31 + 4) * 31 = 29915.
        return (31*(31+(chronology == null ? 0 : chronology.hashCode()))
                        +minDays)*31
                        +(zone == null ? 0 : zone.hashCode());
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof ZoneChronologyKey)) {
            return false;
        }
        final ZoneChronologyKey key = (ZoneChronologyKey)o;
        // Two null parts are equal, while a null part and a non-null part differ.
        if (chronology == null) {
            if (key.chronology != null) {
                return false;
            }
        } else if (!chronology.equals(key.chronology)) {
            return false;
        }
        if (minDays != key.minDays) {
            return false;
        }
        if (zone == null) {
            if (key.zone != null) {
                return false;
            }
        } else if (!zone.equals(key.zone)) {
            return false;
        }
        return true;
    }
}
