/*
 * Date-time value built from a millisecond instant, an arbitrary object, date parts or no
 * argument, each paired with a zone or calendar system that is passed to the base class.
 * FieldProperty ties one value to one of its fields, so the property reads its millis and calendar
 * system from that value. It serializes the field by type so the field can be rebuilt against the
 * value's calendar system.
 */
package o;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Objects;

public final class DateTimeValue extends BaseDateTimeValue implements ReadableDateTimeValue, Serializable {

    public static final class FieldProperty extends AbstractFieldProperty {
        private DateTimeValue dateTime;
        private TimeField field;

        public FieldProperty(DateTimeValue dateTime, TimeField field) {
            this.dateTime = dateTime;
            this.field = field;
        }

        // the field is stored by its type and resolved again against the value's calendar system
        private void writeObject(ObjectOutputStream objectOutputStream) throws IOException {
            objectOutputStream.writeObject(this.dateTime);
            objectOutputStream.writeObject(this.field.getType());
        }

        private void readObject(ObjectInputStream objectInputStream) throws IOException, ClassNotFoundException {
            this.dateTime = (DateTimeValue) objectInputStream.readObject();
            // Reads must follow writeObject's order: the value comes first because the field type
            // is resolved against that value's calendar system.
            this.field = ((TimeFieldType) objectInputStream.readObject()).getField(this.dateTime.calendarSystem);
        }

        @Override // o.AbstractFieldProperty
        public final TimeField getField() {
            return this.field;
        }

        @Override // o.AbstractFieldProperty
        public final long getMillis() {
            return this.dateTime.getMillis();
        }

        @Override // o.AbstractFieldProperty
        public final CalendarSystem getCalendarSystem() {
            return this.dateTime.calendarSystem;
        }
    }

    @Override // o.ReadableDateTimeValue
    public final DateTimeValue toDateTimeValue() {
        // Already the target type, so the same instance is returned.
        return this;
    }

    public static DateTimeValue now() {
        return new DateTimeValue();
    }

    public static DateTimeValue now(TimeZoneRules zone) {
        // A null zone fails here with this message before the base constructor sees it.
        Objects.requireNonNull(zone, "Zone must not be null");
        return new DateTimeValue(zone);
    }

    public DateTimeValue() {
    }

    private DateTimeValue(TimeZoneRules zone) {
        super(zone);
    }

    public DateTimeValue(long j) {
        super(j);
    }

    public DateTimeValue(long j, TimeZoneRules zone) {
        super(j, zone);
    }

    public DateTimeValue(long j, CalendarSystem calendarSystem) {
        super(j, calendarSystem);
    }

    public DateTimeValue(Object obj) {
        super(obj, (CalendarSystem) null);
    }

    public DateTimeValue(Object obj, TimeZoneRules zone) {
        super(obj, zone);
    }

    public DateTimeValue(int i, int i2, int i3, TimeZoneRules zone) {
        super(i, i2, i3, 0, 0, zone);
    }

    /**
     * All date and time parts are fixed (1, 1, 1 and zeros), so only the calendar system varies
     * between values built this way.
     */
    public DateTimeValue(CalendarSystem calendarSystem) {
        super(1, 1, 1, 0, 0, 0, 0, calendarSystem);
    }
}
