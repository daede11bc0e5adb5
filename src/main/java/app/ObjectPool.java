package app;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of reusable objects of one kind (written from app.FloatPoint, which keeps its points in one): get hands out
 * a pooled object, refilling the pool from its model object when it is empty; recycle puts one back while there is
 * room.
 */
public final class ObjectPool<T extends ObjectPool.Poolable> {
    /** The share of the capacity that an empty pool is refilled with, at least one object. */
    public float refillRatio = 1.0f;
    private final int capacity;
    private final T model;
    private final List<T> objects;

    private ObjectPool(int capacity, T model) {
        this.capacity = capacity;
        this.model = model;
        this.objects = new ArrayList<>(capacity);
        refill(1.0f);
    }

    public static <T extends Poolable> ObjectPool<T> create(int capacity, T model) {
        return new ObjectPool<>(capacity, model);
    }

    public synchronized T get() {
        if (objects.isEmpty()) {
            refill(refillRatio);
        }
        return objects.remove(objects.size() - 1);
    }

    public synchronized void recycle(T object) {
        if (objects.size() < capacity) {
            objects.add(object);
        }
    }

    @SuppressWarnings("unchecked")
    private void refill(float ratio) {
        int count = Math.max(1, (int) (capacity * ratio));
        for (int i = 0; i < count; i++) {
            objects.add((T) model.newInstance());
        }
    }

    /** An object that a pool can hold: it makes new ones of its kind. */
    public abstract static class Poolable {
        protected abstract Poolable newInstance();
    }
}
