package o;

import java.io.Serializable;
import org.joda.time.DateTimeZone;

/** A time zone of the date-time copy (o.DateTimeValue): the rules of one region, joda-time's. */
public final class TimeZoneRules implements Serializable {
    final DateTimeZone zone;

    private TimeZoneRules(DateTimeZone zone) {
        this.zone = zone;
    }

    /** The zone of a region id such as "Europe/Ljubljana" or "UTC". */
    public static TimeZoneRules forID(String id) {
        return new TimeZoneRules(DateTimeZone.forID(id));
    }

    public static TimeZoneRules getDefault() {
        return new TimeZoneRules(DateTimeZone.getDefault());
    }

    public String getID() {
        return zone.getID();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof TimeZoneRules && ((TimeZoneRules) obj).zone.equals(zone);
    }

    @Override
    public int hashCode() {
        return zone.hashCode();
    }

    @Override
    public String toString() {
        return zone.getID();
    }
}
