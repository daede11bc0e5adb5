package o;

/** Pooled width and height of a measured text. */
public final class FloatSize {
    private static final ObjectPools.SimplePool<FloatSize> POOL = new ObjectPools.SimplePool<>(64);
    public float width;
    public float height;

    public static FloatSize obtain(float width, float height) {
        FloatSize size = POOL.acquire();
        if (size == null) {
            size = new FloatSize();
        }
        size.width = width;
        size.height = height;
        return size;
    }

    public static void recycle(FloatSize size) {
        POOL.release(size);
    }
}
