package o;

import java.io.Serializable;

/**
 * Duration field whose ordering depends only on unit milliseconds; the type is required to be
 * non-null.
 */
public abstract class getSimNumber extends shouldScanInverseNativeGet implements Serializable {
    private final qrcodeNativeSet type;

    public getSimNumber(qrcodeNativeSet type) {
        if (type == null) {
            throw new IllegalArgumentException("The type must not be null");
        }
        this.type = type;
    }

    @Override // o.shouldScanInverseNativeGet
    public int compareTo(Object obj) {
        // Throws ClassCastException if the argument is not a shouldScanInverseNativeGet.
        long otherMillis = ((shouldScanInverseNativeGet) obj).getUnitMillis();
        long thisMillis = getUnitMillis();
        // Compares explicitly instead of subtracting, so the long difference cannot overflow an
        // int.
        if (thisMillis == otherMillis) {
            return 0;
        }
        if (thisMillis < otherMillis) {
            return -1;
        }
        return 1;
    }

    @Override // o.shouldScanInverseNativeGet
    public final qrcodeNativeSet getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "DurationField[" + this.type.name + ']';
    }

    @Override // o.shouldScanInverseNativeGet
    public final boolean isSupported() {
        return true;
    }
}
