package o;

import java.io.Serializable;
import org.joda.time.DateTime;

/**
 * Base of o.DateTimeValue: an instant in milliseconds and the calendar system it is read in.
 * Conversions and calendar arithmetic are joda-time's.
 */
public abstract class BaseDateTimeValue implements Serializable {
    private final long millis;
    final CalendarSystem calendarSystem;

    /** Now, in the default zone. */
    protected BaseDateTimeValue() {
        this(System.currentTimeMillis(), (CalendarSystem) null);
    }

    protected BaseDateTimeValue(TimeZoneRules zone) {
        this(System.currentTimeMillis(), zone);
    }

    protected BaseDateTimeValue(long millis) {
        this(millis, (CalendarSystem) null);
    }

    protected BaseDateTimeValue(long millis, TimeZoneRules zone) {
        this(millis, CalendarSystem.getInstance(zone));
    }

    /** A null calendar system is the ISO one in the default zone. */
    protected BaseDateTimeValue(long millis, CalendarSystem calendarSystem) {
        this.millis = millis;
        this.calendarSystem = calendarSystem == null ? CalendarSystem.getInstance(null) : calendarSystem;
    }

    /**
     * An instant given as a Date, Calendar, Long, ISO string, joda instant or another value; a
     * null calendar system takes the object's own (a Calendar's zone) or the default.
     */
    protected BaseDateTimeValue(Object instant, CalendarSystem calendarSystem) {
        DateTime time = new DateTime(plain(instant), calendarSystem == null ? null : calendarSystem.chronology);
        this.millis = time.getMillis();
        this.calendarSystem = calendarSystem == null ? new CalendarSystem(time.getChronology()) : calendarSystem;
    }

    protected BaseDateTimeValue(Object instant, TimeZoneRules zone) {
        this(new DateTime(plain(instant)).getMillis(), zone);
    }

    protected BaseDateTimeValue(int year, int month, int day, int hour, int minute, TimeZoneRules zone) {
        this(new DateTime(year, month, day, hour, minute, zone == null ? null : zone.zone).getMillis(), zone);
    }

    protected BaseDateTimeValue(int year, int month, int day, int hour, int minute, int second, int millis,
            CalendarSystem calendarSystem) {
        this(new DateTime(year, month, day, hour, minute, second, millis,
                (calendarSystem == null ? CalendarSystem.getInstance(null) : calendarSystem).chronology).getMillis(),
                calendarSystem);
    }

    private static Object plain(Object instant) {
        return instant instanceof ReadableDateTimeValue ? ((ReadableDateTimeValue) instant).toDateTimeValue().getMillis() : instant;
    }

    public long getMillis() {
        return millis;
    }

    public CalendarSystem getChronology() {
        return calendarSystem;
    }
}
