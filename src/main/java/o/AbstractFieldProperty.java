package o;

/** A field of one date-time value: the field, the value's instant and calendar system. */
public abstract class AbstractFieldProperty {
    public abstract TimeField getField();

    public abstract long getMillis();

    public abstract CalendarSystem getCalendarSystem();

    /** The field's value at the instant. */
    public int get() {
        return getField().get(getMillis());
    }
}
