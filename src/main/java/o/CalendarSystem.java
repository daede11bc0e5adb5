package o;

import java.io.Serializable;
import org.joda.time.Chronology;
import org.joda.time.DateTimeZone;
import org.joda.time.chrono.ISOChronology;

/** The calendar system of a date-time value (o.DateTimeValue) in its zone: joda-time's chronology. */
public final class CalendarSystem implements Serializable {
    final Chronology chronology;

    CalendarSystem(Chronology chronology) {
        this.chronology = chronology;
    }

    /** The ISO calendar in the given zone; null is the default zone. */
    public static CalendarSystem getInstance(TimeZoneRules zone) {
        return new CalendarSystem(ISOChronology.getInstance(zone == null ? DateTimeZone.getDefault() : zone.zone));
    }

    /** The day of the week, 1 (Monday) to 7 (Sunday). */
    public TimeField dayOfWeek() {
        return TimeFieldType.DAY_OF_WEEK.getField(this);
    }

    /** The year (o.itfNativeGet's calendar names it so). */
    public TimeField addContentView() {
        return TimeFieldType.YEAR.getField(this);
    }

    /** The month of the year, 1 to 12 (o.itfNativeGet's calendar names it so). */
    public TimeField ParcelableVolumeInfo() {
        return TimeFieldType.MONTH_OF_YEAR.getField(this);
    }

    public TimeZoneRules getZone() {
        return TimeZoneRules.forID(chronology.getZone().getID());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CalendarSystem && ((CalendarSystem) obj).chronology.equals(chronology);
    }

    @Override
    public int hashCode() {
        return chronology.hashCode();
    }
}
