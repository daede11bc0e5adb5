/*
 * Read-only collection base: add, remove, clear and their bulk forms throw
 * UnsupportedOperationException. Iteration uses the subclass's readOnlyIterator. toArray copies a
 * slice of the backing array when backingArray returns one, bounded by arrayStart and arrayEnd,
 * and otherwise uses copyInto. Subclasses supply size and readOnlyIterator and must override
 * copyInto.
 */
package o;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.CheckForNull;

public abstract class EnumSetDeserializer extends AbstractCollection implements Serializable {
    private static final Object[] EMPTY_ARRAY = new Object[0];

    EnumSetDeserializer() {
    }

    /**
     * Called only when backingArray is non-null, so a subclass that exposes one must override this
     * and arrayEnd.
     */
    int arrayStart() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean add(Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator iterator() {
        return readOnlyIterator();
    }

    public abstract ReadOnlyIterator readOnlyIterator();

    int arrayEnd() {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean remove(@CheckForNull Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Null here, which sends toArray down the copyInto path.
     */
    @CheckForNull
    Object[] backingArray() {
        return null;
    }

    @Override
    public final Object[] toArray() {
        return toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        Objects.requireNonNull(array);
        int size = size();
        int length = array.length;
        // Example: size 3 with a 1-slot array gives the backing slice if there is one, else a new
        // 3-slot array.
        if (length < size) {
            Object[] backing = backingArray();
            if (backing != null) {
                int start = arrayStart();
                // Passing the array's class keeps the caller's component type; the length is
                // arrayEnd minus arrayStart.
                return Arrays.copyOfRange(backing, start, arrayEnd(), array.getClass());
            }
            Class<?> cls = array.getClass();
            array = (Object[]) Array.newInstance(cls.getComponentType(), size);
        } else if (length > size) {
            array[size] = null;
        }
        copyInto(array, 0);
        return array;
    }

    int copyInto(Object[] array, int offset) {
        // throw null raises a NullPointerException, so toArray fails unless a subclass overrides
        // this.
        throw null;
    }
}
