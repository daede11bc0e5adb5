/*
 * Thin wrapper over sun.misc.Unsafe for raw field and array-element access by byte offset. The
 * int, long and Object reads and writes and the offset queries forward straight to unsafe, while
 * boolean, byte, float and double access is left abstract for subclasses. Offsets come from
 * objectFieldOffset for fields, or from arrayBaseOffset plus index times arrayIndexScale for
 * arrays.
 */
package o;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

abstract class MemoryAccessor {
    /**
     * Shared by all subclasses and set once in the constructor.
     */
    final Unsafe unsafe;

    public abstract boolean getBoolean(Object obj, long offset);

    public abstract double getDouble(Object obj, long offset);

    public abstract float getFloat(Object obj, long offset);

    public abstract void putBoolean(Object obj, long offset, boolean value);

    public abstract void putByte(Object obj, long offset, byte b);

    public abstract void putDouble(Object obj, long offset, double d);

    public abstract void putFloat(Object obj, long offset, float f);

    /**
     * Element k of an array sits at arrayBaseOffset + k × arrayIndexScale, e.g. 16 + 3 × 4 = 28.
     */
    public final int arrayBaseOffset(Class cls) {
        return this.unsafe.arrayBaseOffset(cls);
    }

    public final int arrayIndexScale(Class cls) {
        return this.unsafe.arrayIndexScale(cls);
    }

    public final int getInt(Object obj, long offset) {
        return this.unsafe.getInt(obj, offset);
    }

    public final long getLong(Object obj, long offset) {
        return this.unsafe.getLong(obj, offset);
    }

    public final Object getObject(Object obj, long offset) {
        return this.unsafe.getObject(obj, offset);
    }

    public final void putInt(Object obj, long offset, int i) {
        this.unsafe.putInt(obj, offset, i);
    }

    public final void putLong(Object obj, long offset, long value) {
        this.unsafe.putLong(obj, offset, value);
    }

    public final void putObject(Object obj, long offset, Object value) {
        this.unsafe.putObject(obj, offset, value);
    }

    MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public final long objectFieldOffset(Field field) {
        return this.unsafe.objectFieldOffset(field);
    }
}
