/*
 * Fixed-capacity object pools that hand out and take back instances in last-in, first-out order.
 * SimplePool keeps released objects in an array, together with a count of filled slots.
 * SynchronizedPool runs the same logic while holding a private lock for each acquire and release.
 */
package o;

public final class ObjectPools {

    public interface Pool<T> {
        T acquire();

        boolean release(T t);
    }

    public static class SimplePool<T> implements Pool<T> {
        private int size;
        /**
         * Slots below size hold pooled objects, and slots from size upward are null.
         */
        private final Object[] pool;

        public SimplePool(int i) {
            if (i <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            this.pool = new Object[i];
        }

        @Override
        public T acquire() {
            if (this.size <= 0) {
                // An empty pool returns null, so the caller has to create a fresh instance.
                return null;
            }
            int i = this.size - 1;
            T t = (T) this.pool[i];
            // Clearing the slot stops the pool from keeping a reference to an object it has handed
            // out.
            this.pool[i] = null;
            this.size--;
            return t;
        }

        @Override
        public boolean release(T t) {
            boolean alreadyPooled;
            int i = 0;
            // Identity scan over the filled slots only.
            while (true) {
                if (i >= this.size) {
                    alreadyPooled = false;
                    break;
                } else if (this.pool[i] == t) {
                    alreadyPooled = true;
                    break;
                } else {
                    i++;
                }
            }
            if (!alreadyPooled) {
                if (this.size < this.pool.length) {
                    this.pool[this.size] = t;
                    this.size++;
                    return true;
                }
                // A full pool refuses the object. For example, a pool of capacity 2 holding a and
                // b returns false when c is released, and the next acquire returns b.
                return false;
            }
            // Releasing an object that is already pooled is treated as a caller error.
            throw new IllegalStateException("Already in the pool!");
        }
    }

    public static final class SynchronizedPool<T> extends SimplePool<T> {
        private final Object lock = new Object();

        public SynchronizedPool(int i) {
            super(i);
        }

        @Override
        public final T acquire() {
            T instance;
            synchronized (this.lock) {
                instance = super.acquire();
            }
            return instance;
        }

        @Override
        public final boolean release(T t) {
            boolean released;
            synchronized (this.lock) {
                released = super.release(t);
            }
            return released;
        }
    }
}
