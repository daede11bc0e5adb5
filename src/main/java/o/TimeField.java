package o;

import org.joda.time.DateTimeField;

/** One field (o.TimeFieldType) of a calendar system (o.CalendarSystem), read from an instant. */
public final class TimeField {
    private final TimeFieldType type;
    private final DateTimeField field;

    TimeField(TimeFieldType type, DateTimeField field) {
        this.type = type;
        this.field = field;
    }

    public int get(long millis) {
        return field.get(millis);
    }

    /** The field's value at the instant, under the name the date input (o.DatePickerEditText) reads it by. */
    public int write(long millis) {
        return get(millis);
    }

    public TimeFieldType getType() {
        return type;
    }
}
