package o;

/** Pooled point of two floats (a label anchor); obtain and recycle go in pairs. */
public final class PooledPointF {
    private static final ObjectPools.SimplePool<PooledPointF> POOL = new ObjectPools.SimplePool<>(64);
    public float x;
    public float y;

    public static PooledPointF obtain(float x, float y) {
        PooledPointF point = POOL.acquire();
        if (point == null) {
            point = new PooledPointF();
        }
        point.x = x;
        point.y = y;
        return point;
    }

    public static void recycle(PooledPointF point) {
        POOL.release(point);
    }
}
