package o;

import org.joda.time.DateTimeFieldType;

/** A field of a date-time value (o.DateTimeValue.FieldProperty), found again in any calendar system. */
public enum TimeFieldType {
    DAY_OF_WEEK(DateTimeFieldType.dayOfWeek()),
    YEAR(DateTimeFieldType.year()),
    MONTH_OF_YEAR(DateTimeFieldType.monthOfYear());

    private final DateTimeFieldType type;

    TimeFieldType(DateTimeFieldType type) {
        this.type = type;
    }

    public TimeField getField(CalendarSystem calendarSystem) {
        return new TimeField(this, type.getField(calendarSystem.chronology));
    }
}
