/*
 * Reuses size objects through a shared pool built with capacity 64: obtain takes a pooled object,
 * or makes a new one, and overwrites both fields.
 */
package o;

/** Pooled width and height of a measured text. */
public final class PooledSize {
    private static final ObjectPools.SimplePool<PooledSize> POOL = new ObjectPools.SimplePool<>(64);
    public float width;
    public float height;

    public static PooledSize obtain(float width, float height) {
        PooledSize size = POOL.acquire();
        if (size == null) {
            size = new PooledSize();
        }
        size.width = width;
        size.height = height;
        return size;
    }

    /**
     * Once a size is recycled, the caller must not use it again, because a later obtain may hand
     * it out with new values.
     */
    public static void recycle(PooledSize size) {
        POOL.release(size);
    }
}
