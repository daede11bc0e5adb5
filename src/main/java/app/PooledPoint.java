package app;

/** Pooled point of two doubles; obtain and recycle go in pairs. */
public final class PooledPoint {
    private static final o.ObjectPools.SimplePool<PooledPoint> POOL = new o.ObjectPools.SimplePool<>(64);
    public double x;
    public double y;

    public static PooledPoint obtain(double x, double y) {
        PooledPoint point = POOL.acquire();
        if (point == null) {
            point = new PooledPoint();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycle(PooledPoint point) {
        POOL.release(point);
    }
}
