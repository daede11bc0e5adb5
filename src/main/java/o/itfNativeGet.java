package o;

import org.joda.time.LocalDate;
import org.joda.time.ReadablePartial;

/** A date without time or zone (the date input's dates, o.DatePickerEditText): joda-time's LocalDate. */
public final class itfNativeGet implements upceNativeSet {
    final LocalDate date;

    private itfNativeGet(LocalDate date) {
        this.date = date;
    }

    /** The date of the given year, month (1-12) and day in the calendar system. */
    public itfNativeGet(int year, int month, int day, CalendarSystem calendarSystem) {
        this(new LocalDate(year, month, day, calendarSystem == null ? null : calendarSystem.chronology));
    }

    /** Today in the calendar system's zone. */
    public static itfNativeGet MediaBrowserCompat$CustomActionResultReceiver(CalendarSystem calendarSystem) {
        return new itfNativeGet(LocalDate.now(calendarSystem.chronology));
    }

    /** The calendar the date's fields are read in, against getMillis(). */
    public CalendarSystem read() {
        return new CalendarSystem(date.getChronology());
    }

    /** The date's local millis: its midnight on the calendar's (UTC) time line. */
    public long getMillis() {
        return date.getChronology().getDateTimeMillis(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth(), 0);
    }

    /** Negative, zero or positive as this date is before, on or after the other. */
    public int RemoteActionCompatParcelizer(upceNativeSet other) {
        return date.compareTo(other.toPartial());
    }

    @Override
    public ReadablePartial toPartial() {
        return date;
    }

    @Override
    public String toString() {
        return date.toString();
    }
}
