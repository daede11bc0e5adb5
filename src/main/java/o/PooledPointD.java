package o;

/** Pooled point of two doubles; obtain and recycle go in pairs. */
public final class PooledPointD {
    private static final ObjectPools.SimplePool<PooledPointD> POOL = new ObjectPools.SimplePool<>(64);
    public double x;
    public double y;

    public static PooledPointD obtain(double x, double y) {
        PooledPointD point = POOL.acquire();
        if (point == null) {
            point = new PooledPointD();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycle(PooledPointD point) {
        POOL.release(point);
    }
}
