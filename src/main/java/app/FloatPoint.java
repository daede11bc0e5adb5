/*
 * Mutable 2D float point backed by a shared pool created with capacity 256, so frequent drawing
 * code can reuse objects instead of allocating them. Callers take a point with obtain, which
 * overwrites any stale coordinates, and return it with recycle. equals compares both coordinates
 * exactly, and hashCode combines their bit patterns.
 */
package app;

public final class FloatPoint extends ObjectPool.Poolable {
    public float x;
    public float y;
    private static ObjectPool<FloatPoint> POOL;


    static {
        FloatPoint.POOL = ObjectPool.create(256, new FloatPoint(((byte)0)));
        FloatPoint.POOL.refillRatio = 0.5f;
    }

    @Override
    protected final ObjectPool.Poolable newInstance() {
        return new FloatPoint(((byte)0));
    }

    public FloatPoint() {
    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    private FloatPoint(byte marker) {
        super();
        this.x = 0f;
        this.y = 0f;
    }

    public static FloatPoint obtain(float x, float y) {
        // Both coordinates are set here because a recycled point still carries its previous
        // values.
        FloatPoint result = FloatPoint.POOL.get();
        result.x = x;
        result.y = y;
        return result;
    }

    /**
     * After this call the point must not be used, since a later obtain may hand the same object
     * out again.
     */
    public static void recycle(FloatPoint point) {
        FloatPoint.POOL.recycle(point);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        if (this == o) {
            return true;
        }
        if (!(o instanceof FloatPoint)) {
            return false;
        }
        else {

            // Compares with ==, so points with NaN coordinates are unequal unless they are the
            // same object.
            if (this.x == ((FloatPoint)o).x) {

                if (this.y == ((FloatPoint)o).y) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    @Override
    public final String toString() {
        // Joins the two values with "x"; for example, (1.5, 2.0) gives "1.5x2.0".
        return (new StringBuilder()).append(this.x).append("x").append(this.y).toString();
    }

    @Override
    public final int hashCode() {
        // XOR of the two bit patterns means (x, y) and (y, x) produce the same hash.
        return Float.floatToIntBits(this.x) ^ Float.floatToIntBits(this.y);
    }
}
