package o;

/** Pooled point of two doubles; obtain and recycle go in pairs. */
public final class DoublePoint {
    private static final ObjectPools.SimplePool<DoublePoint> POOL = new ObjectPools.SimplePool<>(64);
    public double x;
    public double y;

    public static DoublePoint obtain(double x, double y) {
        DoublePoint point = POOL.acquire();
        if (point == null) {
            point = new DoublePoint();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycle(DoublePoint point) {
        POOL.release(point);
    }
}
