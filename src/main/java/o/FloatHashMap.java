/*
 * Stores float values under MapKey objects for one owning MapNode, using slot arrays that carry
 * two structures at once. A doubly linked list through prev and next keeps entries sorted by
 * ascending key index, which positional access walks. Separately, buckets and chain form a chained
 * hash index on key index for lookups. A slot is free when keyIndexes holds -1, and store.items
 * turns a key index back into its key. Magnitudes below 0.001 are never kept.
 */
package o;

import java.util.Arrays;

/**
 * Map from keys to float values, kept as a linked list ordered by key index
 * with a bucketed index for lookups.
 */
public final class FloatHashMap implements MapNode.FloatMap {
    private final int NO_ENTRY = -1;
    protected final ItemStore store;
    /**
     * Registered as an owner on each key when its entry is created, and detached on clear or on a
     * disposing remove.
     */
    private final MapNode owner;
    private int size;
    private int head = -1;
    private int capacity = 16;
    /**
     * Stays 16 when grow doubles the slot arrays, so bucket chains simply lengthen as the map
     * fills.
     */
    private int bucketCount = 16;
    /**
     * Holds the first slot of each bucket's chain, or -1 when the bucket is empty; chain links
     * further slots whose key index leaves the same remainder.
     */
    private int[] buckets = new int[16];
    private int[] chain = new int[16];
    private int[] keyIndexes = new int[16];
    private float[] values = new float[16];

    private int[] prev = new int[16];

    private int[] next = new int[16];

    FloatHashMap(MapNode node, ItemStore itemStore) {
        owner = node;
        store = itemStore;
        clear();
    }

    /**
     * Doubles every slot array and marks the new slots free; buckets is left untouched because a
     * bucket depends only on bucketCount.
     */
    private void grow() {
        keyIndexes = Arrays.copyOf(keyIndexes, capacity << 1);
        values = Arrays.copyOf(values, capacity << 1);
        prev = Arrays.copyOf(prev, capacity << 1);
        next = Arrays.copyOf(next, capacity << 1);
        chain = Arrays.copyOf(chain, capacity << 1);
        for (int i = capacity; i < (capacity << 1); i++) {
            keyIndexes[i] = -1;
            chain[i] = -1;
        }
        capacity <<= 1;
    }

    /**
     * Appends the slot at the tail of its bucket chain, so a chain keeps insertion order, and ends
     * the chain at the new slot.
     */
    private void link(MapKey key, int index) {
        int bucket = key.index % bucketCount;
        if (buckets[bucket] != -1) {
            int last = buckets[bucket];
            while (chain[last] != -1) {
                last = chain[last];
            }
            chain[last] = index;
        } else {
            buckets[bucket] = index;
        }
        chain[index] = -1;
    }

    /**
     * Moves the bucket head to its successor or relinks the predecessor to skip the key's slot; a
     * key that is not in the chain changes nothing.
     */
    private void unlink(MapKey key) {
        int bucket = key.index % bucketCount;
        int chainIdx = buckets[bucket];
        if (chainIdx == -1) {
            return;
        }
        if (keyIndexes[chainIdx] == key.index) {
            buckets[bucket] = chain[chainIdx];
            chain[chainIdx] = -1;
            return;
        }
        while (chain[chainIdx] != -1 && keyIndexes[chain[chainIdx]] != key.index) {
            chainIdx = chain[chainIdx];
        }
        int found = chain[chainIdx];
        if (found != -1 && keyIndexes[found] == key.index) {
            chain[chainIdx] = chain[found];
            chain[found] = -1;
        }
    }

    /**
     * Also registers the owner with the key and raises its refCount; the list links start detached
     * and the caller sets them.
     */
    private void initEntry(int index, MapKey key, float value) {
        keyIndexes[index] = key.index;
        values[index] = value;
        prev[index] = -1;
        next[index] = -1;
        key.addOwner(owner);
        key.refCount++;
        size++;
    }

    /**
     * Takes the lowest free slot and splices it after slot after, or at the head when after is -1,
     * fixes the successor's back link, then indexes the slot. put grows the arrays beforehand so a
     * free slot exists.
     */
    private void insertEntry(int after, MapKey key, float value) {
        int index = -1;
        for (int i = 0; i < capacity; i++) {
            if (keyIndexes[i] == -1) {
                index = i;
                break;
            }
        }
        initEntry(index, key, value);
        if (after != -1) {
            prev[index] = after;
            next[index] = next[after];
            next[after] = index;
        } else {
            prev[index] = -1;
            if (size > 0) {
                next[index] = head;
                head = index;
            } else {
                next[index] = -1;
            }
        }
        if (next[index] != -1) {
            prev[next[index]] = index;
        }
        link(key, index);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final MapKey keyAt(int index) {
        int count = size;
        if (count == 0) {
            return null;
        }
        int i = head;
        for (int position = 0; position < count; position++) {
            if (position == index && i != -1) {
                return store.items[keyIndexes[i]];
            }
            i = next[i];
            if (i == -1) {
                break;
            }
        }
        return null;
    }

    @Override
    public final float valueAt(int index) {
        int count = size;
        int i = head;
        for (int position = 0; position < count; position++) {
            if (position == index) {
                return values[i];
            }
            i = next[i];
            if (i == -1) {
                break;
            }
        }
        return 0.0F;
    }

    @Override
    public final boolean containsKey(MapKey key) {
        return indexOf(key) != -1;
    }

    /**
     * Checks the bucket head and then follows chain links; with 16 buckets, key indexes 3 and 19
     * share bucket 3 and are told apart by keyIndexes.
     */
    private int indexOf(MapKey key) {
        if (size == 0) {
            return -1;
        }
        int keyIndex = key.index;
        int bucketIdx = buckets[keyIndex % bucketCount];
        if (bucketIdx == -1) {
            return -1;
        }
        if (keyIndexes[bucketIdx] == keyIndex) {
            return bucketIdx;
        }
        while (chain[bucketIdx] != -1 && keyIndexes[chain[bucketIdx]] != keyIndex) {
            bucketIdx = chain[bucketIdx];
        }
        if (chain[bucketIdx] == -1) {
            return -1;
        }
        if (keyIndexes[chain[bucketIdx]] == keyIndex) {
            return chain[bucketIdx];
        }
        return -1;
    }

    @Override
    public final float getValue(MapKey key) {
        int index = indexOf(key);
        if (index != -1) {
            return values[index];
        } else {
            return 0.0F;
        }
    }

    @Override
    public final String toString() {
        String hashCode = hashCode() + " { ";
        for (int i = 0; i < size; i++) {
            MapKey key = keyAt(i);
            if (key != null) {
                hashCode = hashCode + key + " = " + valueAt(i) + " ";
                int index = indexOf(key);
                hashCode = hashCode + "[p: ";
                if (prev[index] != -1) {
                    hashCode = hashCode + store.items[keyIndexes[prev[index]]];
                } else {
                    hashCode = hashCode + "none";
                }
                hashCode = hashCode + ", n: ";
                if (next[index] != -1) {
                    hashCode = hashCode + store.items[keyIndexes[next[index]]];
                } else {
                    hashCode = hashCode + "none";
                }
                hashCode = hashCode + "]";
            }
        }
        hashCode = hashCode + " }";
        return hashCode;
    }

    @Override
    public final void clear() {
        int count = size;
        for (int i = 0; i < count; i++) {
            MapKey key = keyAt(i);
            if (key != null) {
                key.removeOwner(owner);
            }
        }
        for (int i = 0; i < capacity; i++) {
            keyIndexes[i] = -1;
            chain[i] = -1;
        }
        for (int i = 0; i < bucketCount; i++) {
            buckets[i] = -1;
        }
        size = 0;
        head = -1;
    }

    // Values within 0.001 of zero remove the key instead of being stored.
    @Override
    public final void put(MapKey key, float value) {
        if (value > -0.001F && value < 0.001F) {
            remove(key, true);
            return;
        }
        // The first entry goes straight into slot 0 as the head, with no slot search or ordering.
        if (size == 0) {
            initEntry(0, key, value);
            link(key, 0);
            head = 0;
            return;
        }
        int index = indexOf(key);
        if (index != -1) {
            values[index] = value;
            return;
        }
        // Grows one step early: with capacity 16, adding a key while size is 15 first doubles the
        // arrays to 32.
        if (size + 1 >= capacity) {
            grow();
        }
        int count = size;
        int idx = head;
        int last = -1;
        // Keeps the last entry whose key index is below the new one, and inserting after it
        // preserves the order. For a list 2, 5, 9 and a new key 7, last is the slot of 5.
        for (int i = 0; i < count; i++) {
            if (keyIndexes[idx] == key.index) {
                values[idx] = value;
                return;
            }
            if (keyIndexes[idx] < key.index) {
                last = idx;
            }
            idx = next[idx];
            if (idx == -1) {
                break;
            }
        }
        insertEntry(last, key, value);
    }

    @Override
    public final float remove(MapKey key, boolean dispose) {
        int index = indexOf(key);
        if (index == -1) {
            return 0.0F;
        }
        unlink(key);
        float result = values[index];
        if (head == index) {
            head = next[index];
        }
        keyIndexes[index] = -1;
        if (prev[index] != -1) {
            next[prev[index]] = next[index];
        }
        if (next[index] != -1) {
            prev[next[index]] = prev[index];
        }
        size--;
        key.refCount--;
        if (dispose) {
            key.removeOwner(owner);
        }
        return result;
    }

    @Override
    public final void add(MapKey key, float value, boolean dispose) {
        if (value > -0.001F && value < 0.001F) {
            return;
        }
        int index = indexOf(key);
        if (index == -1) {
            put(key, value);
        } else {
            // A sum that falls within 0.001 of zero, such as 0.5 plus -0.5, removes the key.
            values[index] += value;
            if (values[index] > -0.001F && values[index] < 0.001F) {
                values[index] = 0.0F;
                remove(key, dispose);
            }
        }
    }

    @Override
    public final float merge(MapNode node, boolean dispose) {
        float factor;
        int index = indexOf(node.key);
        if (index != -1) {
            factor = values[index];
        } else {
            factor = 0.0F;
        }
        remove(node.key, dispose);
        FloatHashMap other = (FloatHashMap) node.map;
        int otherSize = other.size;
        int count = 0;
        // Scans the other map's slots instead of its list and skips free ones, stopping once all
        // of its live entries have been seen.
        for (int i = 0; count < otherSize; i++) {
            if (other.keyIndexes[i] == -1) {
                continue;
            }
            float potentialValue = other.values[i];
            add(store.items[other.keyIndexes[i]], potentialValue * factor, dispose);
            count++;
        }
        return factor;
    }

    @Override
    public final void negate() {
        int count = size;
        int i = head;
        for (int position = 0; position < count; position++) {
            values[i] = -values[i];
            i = next[i];
            if (i == -1) {
                break;
            }
        }
    }

    @Override
    public final void scale(float f) {
        int count = size;
        int i = head;
        for (int position = 0; position < count; position++) {
            values[i] /= f;
            i = next[i];
            if (i == -1) {
                break;
            }
        }
    }
}
