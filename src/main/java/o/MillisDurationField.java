/*
 * Singleton duration field for a one-millisecond unit that is precise and always supported, and
 * that adds values to instants through FieldMath.safeAdd. Every MillisDurationField equals every
 * other and hashes to 1. readResolve returns INSTANCE, so deserialization gives back the shared
 * object.
 */
package o;

import java.io.Serializable;

public final class MillisDurationField extends DurationUnitField implements Serializable {
    public static final DurationUnitField INSTANCE = new MillisDurationField();

    @Override
    public final int compareTo(Object obj) {
        // Orders fields by unit size against this field's 1 ms: another 1 ms field gives 0, a 1000
        // ms field gives -1, and a unit below 1 gives 1.
        long otherMillis = ((DurationUnitField) obj).getUnitMillis();
        if (1 == otherMillis) {
            return 0;
        }
        return 1 < otherMillis ? -1 : 1;
    }

    @Override
    public final DurationUnitType getType() {
        return DurationUnitType.millis();
    }

    @Override
    public final long add(long instant, int value) {
        return FieldMath.safeAdd(instant, value);
    }

    @Override
    public final long add(long instant, long value) {
        return FieldMath.safeAdd(instant, value);
    }

    @Override
    public final long getUnitMillis() {
        return 1;
    }

    @Override
    public final boolean isPrecise() {
        return true;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof MillisDurationField;
    }

    @Override
    public final int hashCode() {
        return 1;
    }

    @Override
    public final String toString() {
        return "DurationField[millis]";
    }

    private MillisDurationField() {
    }

    private Object readResolve() {
        return INSTANCE;
    }
}
