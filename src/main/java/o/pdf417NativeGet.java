/*
 * Describes date-time field kinds in the style of Joda-Time's field types: twenty-three shared
 * constants, each with a name, a small byte id, a unit duration type and a range duration type.
 * Callers fetch a constant through its static accessor and call getField with a Chronology to
 * obtain the matching DateTimeField. The nested BuiltInType uses the id for equality, hashing, the
 * field lookup and for mapping deserialized copies back to the shared constants, so the ids 1 to
 * 23 must stay unique and in step across the constants, readResolve and getField.
 */
package o;

import java.io.Serializable;
import org.joda.time.Chronology;
import org.joda.time.DateTimeField;
import org.joda.time.DateTimeUtils;
import org.joda.time.DurationFieldType;

public abstract class pdf417NativeGet implements Serializable {
    /**
     * A null range type marks a field that is not bounded by a larger unit; era, year and weekyear
     * are the three constants built this way.
     */
    private static final pdf417NativeGet ERA = new pdf417NativeGet.BuiltInType("era", (byte) 1, DurationFieldType.eras(), null);
    private static final pdf417NativeGet YEAR_OF_ERA = new pdf417NativeGet.BuiltInType("yearOfEra", (byte) 2, DurationFieldType.years(), DurationFieldType.eras());
    private static final pdf417NativeGet CENTURY_OF_ERA = new pdf417NativeGet.BuiltInType("centuryOfEra", (byte) 3, DurationFieldType.centuries(), DurationFieldType.eras());
    private static final pdf417NativeGet YEAR_OF_CENTURY = new pdf417NativeGet.BuiltInType("yearOfCentury", (byte) 4, DurationFieldType.years(), DurationFieldType.centuries());
    private static final pdf417NativeGet YEAR = new pdf417NativeGet.BuiltInType("year", (byte) 5, DurationFieldType.years(), null);
    private static final pdf417NativeGet DAY_OF_YEAR = new pdf417NativeGet.BuiltInType("dayOfYear", (byte) 6, DurationFieldType.days(), DurationFieldType.years());
    private static final pdf417NativeGet MONTH_OF_YEAR = new pdf417NativeGet.BuiltInType("monthOfYear", (byte) 7, DurationFieldType.months(), DurationFieldType.years());
    private static final pdf417NativeGet DAY_OF_MONTH = new pdf417NativeGet.BuiltInType("dayOfMonth", (byte) 8, DurationFieldType.days(), DurationFieldType.months());
    private static final pdf417NativeGet WEEKYEAR_OF_CENTURY = new pdf417NativeGet.BuiltInType("weekyearOfCentury", (byte) 9, DurationFieldType.weekyears(), DurationFieldType.centuries());
    private static final pdf417NativeGet WEEKYEAR = new pdf417NativeGet.BuiltInType("weekyear", (byte) 10, DurationFieldType.weekyears(), null);
    private static final pdf417NativeGet WEEK_OF_WEEKYEAR = new pdf417NativeGet.BuiltInType("weekOfWeekyear", (byte) 11, DurationFieldType.weeks(), DurationFieldType.weekyears());
    private static final pdf417NativeGet DAY_OF_WEEK = new pdf417NativeGet.BuiltInType("dayOfWeek", (byte) 12, DurationFieldType.days(), DurationFieldType.weeks());
    private static final pdf417NativeGet HALFDAY_OF_DAY = new pdf417NativeGet.BuiltInType("halfdayOfDay", (byte) 13, DurationFieldType.halfdays(), DurationFieldType.days());
    private static final pdf417NativeGet HOUR_OF_HALFDAY = new pdf417NativeGet.BuiltInType("hourOfHalfday", (byte) 14, DurationFieldType.hours(), DurationFieldType.halfdays());
    /**
     * Clockhour and hour fields share the same unit and range types and differ only by id, so
     * getField is what tells them apart.
     */
    private static final pdf417NativeGet CLOCKHOUR_OF_HALFDAY = new pdf417NativeGet.BuiltInType("clockhourOfHalfday", (byte) 15, DurationFieldType.hours(), DurationFieldType.halfdays());
    private static final pdf417NativeGet CLOCKHOUR_OF_DAY = new pdf417NativeGet.BuiltInType("clockhourOfDay", (byte) 16, DurationFieldType.hours(), DurationFieldType.days());
    private static final pdf417NativeGet HOUR_OF_DAY = new pdf417NativeGet.BuiltInType("hourOfDay", (byte) 17, DurationFieldType.hours(), DurationFieldType.days());
    private static final pdf417NativeGet MINUTE_OF_DAY = new pdf417NativeGet.BuiltInType("minuteOfDay", (byte) 18, DurationFieldType.minutes(), DurationFieldType.days());
    private static final pdf417NativeGet MINUTE_OF_HOUR = new pdf417NativeGet.BuiltInType("minuteOfHour", (byte) 19, DurationFieldType.minutes(), DurationFieldType.hours());
    private static final pdf417NativeGet SECOND_OF_DAY = new pdf417NativeGet.BuiltInType("secondOfDay", (byte) 20, DurationFieldType.seconds(), DurationFieldType.days());
    private static final pdf417NativeGet SECOND_OF_MINUTE = new pdf417NativeGet.BuiltInType("secondOfMinute", (byte) 21, DurationFieldType.seconds(), DurationFieldType.minutes());
    private static final pdf417NativeGet MILLIS_OF_DAY = new pdf417NativeGet.BuiltInType("millisOfDay", (byte) 22, DurationFieldType.millis(), DurationFieldType.days());
    private static final pdf417NativeGet MILLIS_OF_SECOND = new pdf417NativeGet.BuiltInType("millisOfSecond", (byte) 23, DurationFieldType.millis(), DurationFieldType.seconds());
    /**
     * Returned by toString and serialized with the object, unlike the transient duration types of
     * BuiltInType.
     */
    public final String name;

    /**
     * Each accessor returns the same static instance on every call, so constants can also be
     * compared by reference.
     */
    public static pdf417NativeGet era() {
        return ERA;
    }

    /**
     * Unit of one step of the field, e.g. days for dayOfMonth.
     */
    public abstract DurationFieldType getUnitType();

    /**
     * Protected so only subclasses, such as the nested BuiltInType, can create field kinds.
     */
    protected pdf417NativeGet(String name) {
        this.name = name;
    }

    public static pdf417NativeGet millisOfSecond() {
        return MILLIS_OF_SECOND;
    }

    public static pdf417NativeGet hourOfDay() {
        return HOUR_OF_DAY;
    }

    public static pdf417NativeGet minuteOfHour() {
        return MINUTE_OF_HOUR;
    }

    public static pdf417NativeGet secondOfDay() {
        return SECOND_OF_DAY;
    }

    public static pdf417NativeGet secondOfMinute() {
        return SECOND_OF_MINUTE;
    }

    public static pdf417NativeGet weekyearOfCentury() {
        return WEEKYEAR_OF_CENTURY;
    }

    public static pdf417NativeGet minuteOfDay() {
        return MINUTE_OF_DAY;
    }

    public static pdf417NativeGet dayOfWeek() {
        return DAY_OF_WEEK;
    }

    public static pdf417NativeGet weekOfWeekyear() {
        return WEEK_OF_WEEKYEAR;
    }

    public static pdf417NativeGet hourOfHalfday() {
        return HOUR_OF_HALFDAY;
    }

    public static pdf417NativeGet clockhourOfHalfday() {
        return CLOCKHOUR_OF_HALFDAY;
    }

    public static pdf417NativeGet year() {
        return YEAR;
    }

    public static pdf417NativeGet dayOfMonth() {
        return DAY_OF_MONTH;
    }

    public static pdf417NativeGet dayOfYear() {
        return DAY_OF_YEAR;
    }

    public static pdf417NativeGet weekyear() {
        return WEEKYEAR;
    }

    public static pdf417NativeGet clockhourOfDay() {
        return CLOCKHOUR_OF_DAY;
    }

    public static pdf417NativeGet monthOfYear() {
        return MONTH_OF_YEAR;
    }

    public static pdf417NativeGet yearOfCentury() {
        return YEAR_OF_CENTURY;
    }

    public static pdf417NativeGet millisOfDay() {
        return MILLIS_OF_DAY;
    }

    public static pdf417NativeGet yearOfEra() {
        return YEAR_OF_ERA;
    }

    public static pdf417NativeGet halfdayOfDay() {
        return HALFDAY_OF_DAY;
    }

    public static pdf417NativeGet centuryOfEra() {
        return CENTURY_OF_ERA;
    }

    /**
     * Uses the name given at construction, e.g. "monthOfYear".
     */
    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Resolves this kind to the concrete field of the given chronology.
     */
    public abstract DateTimeField getField(Chronology chronology);

    /**
     * Span within which the field cycles, e.g. months for dayOfMonth; null for unbounded fields
     * such as year.
     */
    public abstract DurationFieldType getRangeType();

    /**
     * Its byte id selects the behaviour in every switch, so a new field kind needs a new id, a
     * constant, and a case in both readResolve and getField.
     */
    static final class BuiltInType extends pdf417NativeGet {
        /**
         * Serialized identity of the kind; ids run from 1 to 23, matching the declaration order of
         * the constants.
         */
        private final byte id;
        /**
         * Both duration types are transient, so a deserialized copy has them null until
         * readResolve swaps it for the shared constant.
         */
        private final transient DurationFieldType rangeField;
        private final transient DurationFieldType unitField;

        BuiltInType(String name, byte id, DurationFieldType unitType, DurationFieldType rangeType) {
            super(name);
            this.id = id;
            this.unitField = unitType;
            this.rangeField = rangeType;
        }

        @Override
        public final DurationFieldType getUnitType() {
            return this.unitField;
        }

        @Override
        public final DurationFieldType getRangeType() {
            return this.rangeField;
        }

        /**
         * Equality depends on the id alone, so two BuiltInType objects with the same id are equal
         * even if one is a deserialized copy; an object that is not a BuiltInType is never equal
         * to one.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof pdf417NativeGet.BuiltInType) {
                return this.id == ((pdf417NativeGet.BuiltInType) other).id;
            }
            return false;
        }

        /**
         * Each id maps to its own bit: id 1 gives 2, id 23 gives 1 << 23 = 8388608; ids stay below
         * 31 so the shift never reaches the sign bit and every constant has a distinct hash.
         */
        @Override
        public final int hashCode() {
            return 1 << this.id;
        }

        // Maps a deserialized instance back to the shared constant with the same id.
        private Object readResolve() {
            // The case order mirrors the ids given to the constants; if ids and cases drifted
            // apart, deserialization would return the wrong field kind.
            switch (this.id) {
                case 1:
                    return ERA;
                case 2:
                    return YEAR_OF_ERA;
                case 3:
                    return CENTURY_OF_ERA;
                case 4:
                    return YEAR_OF_CENTURY;
                case 5:
                    return YEAR;
                case 6:
                    return DAY_OF_YEAR;
                case 7:
                    return MONTH_OF_YEAR;
                case 8:
                    return DAY_OF_MONTH;
                case 9:
                    return WEEKYEAR_OF_CENTURY;
                case 10:
                    return WEEKYEAR;
                case 11:
                    return WEEK_OF_WEEKYEAR;
                case 12:
                    return DAY_OF_WEEK;
                case 13:
                    return HALFDAY_OF_DAY;
                case 14:
                    return HOUR_OF_HALFDAY;
                case 15:
                    return CLOCKHOUR_OF_HALFDAY;
                case 16:
                    return CLOCKHOUR_OF_DAY;
                case 17:
                    return HOUR_OF_DAY;
                case 18:
                    return MINUTE_OF_DAY;
                case 19:
                    return MINUTE_OF_HOUR;
                case 20:
                    return SECOND_OF_DAY;
                case 21:
                    return SECOND_OF_MINUTE;
                case 22:
                    return MILLIS_OF_DAY;
                case 23:
                    return MILLIS_OF_SECOND;
                // An id outside 1 to 23 keeps the deserialized object itself, whose transient unit
                // and range types are then null.
                default:
                    return this;
            }
        }

        @Override
        public final DateTimeField getField(Chronology chronology) {
            // DateTimeUtils.getChronology substitutes the ISO chronology in the default zone when
            // the argument is null, so a null chronology still yields a field.
            Chronology resolved = DateTimeUtils.getChronology(chronology);
            // For example monthOfYear has id 7, so its lookup returns resolved.monthOfYear().
            switch (this.id) {
                case 1:
                    return resolved.era();
                case 2:
                    return resolved.yearOfEra();
                case 3:
                    return resolved.centuryOfEra();
                case 4:
                    return resolved.yearOfCentury();
                case 5:
                    return resolved.year();
                case 6:
                    return resolved.dayOfYear();
                case 7:
                    return resolved.monthOfYear();
                case 8:
                    return resolved.dayOfMonth();
                case 9:
                    return resolved.weekyearOfCentury();
                case 10:
                    return resolved.weekyear();
                case 11:
                    return resolved.weekOfWeekyear();
                case 12:
                    return resolved.dayOfWeek();
                case 13:
                    return resolved.halfdayOfDay();
                case 14:
                    return resolved.hourOfHalfday();
                case 15:
                    return resolved.clockhourOfHalfday();
                case 16:
                    return resolved.clockhourOfDay();
                case 17:
                    return resolved.hourOfDay();
                case 18:
                    return resolved.minuteOfDay();
                case 19:
                    return resolved.minuteOfHour();
                case 20:
                    return resolved.secondOfDay();
                case 21:
                    return resolved.secondOfMinute();
                case 22:
                    return resolved.millisOfDay();
                case 23:
                    return resolved.millisOfSecond();
                // Reached only for an id outside 1 to 23, which none of the constants declared
                // here use.
                default:
                    throw new InternalError();
            }
        }
    }
}
