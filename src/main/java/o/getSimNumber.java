/*
 * Base for Joda-Time duration fields that carry a fixed, non-null type and are ordered by the
 * length of one unit in milliseconds; subclasses supply the unit and the arithmetic.
 */
package o;

import java.io.Serializable;
import org.joda.time.DurationField;
import org.joda.time.DurationFieldType;

public abstract class getSimNumber extends DurationField implements Serializable {
    private final DurationFieldType type;

    public getSimNumber(DurationFieldType type) {
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    @Override // DurationField
    public int compareTo(DurationField obj) {
        // Equal unit lengths compare as 0, so two different types of the same length order as
        // equal.
        long otherMillis = ((DurationField) obj).getUnitMillis();
        long thisMillis = getUnitMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    @Override // DurationField
    public final DurationFieldType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "DurationField[" + this.type.getName() + ']';
    }

    /**
     * Every field built on this base reports itself supported.
     */
    @Override // DurationField
    public final boolean isSupported() {
        return true;
    }
}
