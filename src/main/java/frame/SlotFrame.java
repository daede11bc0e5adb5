/*
 * Keeps one frame's values in five same-sized typed arrays, next to ten public scalar fields that
 * no constructor writes. Each argument's position fixes its index, and that index counts across
 * all the arrays, so every index from 12 up is filled in just one of them. Every constructor also
 * resets the two index counters to 0 and -1.
 */
package frame;

/**
 * Typed slot storage for one frame. Every constructor stores its arguments
 * in consecutive slots starting at index 12, in the array that matches each
 * argument's type.
 */
public class SlotFrame {
    /**
     * Public and never set here, so each of these scalar fields starts at its Java default until
     * outside code assigns it.
     */
    public long primaryLong;
    public long secondaryLong;
    public Object primaryObject;
    public double primaryDouble;
    public float floatValue;
    public double secondaryDouble;
    public Object secondaryObject;
    public int intValue;
    public float read;
    public int write;
    /**
     * All five arrays have 23 entries, so indices 12 to 22 are open and the widest constructor
     * reaches 16; indices below 12 are never written here and keep their defaults (0, 0L, 0.0f,
     * 0.0, null).
     */
    private final int[] tSlots = new int[23];
    private final long[] lSlots = new long[23];
    private final float[] fSlots = new float[23];
    private final double[] dSlots = new double[23];
    private final Object[] rSlots = new Object[23];

    // Slot index allocation
    private int nextIndex;
    /**
     * Every constructor sets savedIndex to -1 and nextIndex to 0, and no shown code reads either
     * one.
     */
    private int savedIndex;

    /**
     * Only rSlots[12] is filled; every other constructor stores privateFields there first too.
     */
    public SlotFrame(Object privateFields) {
        rSlots[12] = privateFields;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, int indexArg0) {
        rSlots[12] = privateFields;
        tSlots[13] = indexArg0;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, int indexArg0, int indexArg1) {
        rSlots[12] = privateFields;
        tSlots[13] = indexArg0;
        tSlots[14] = indexArg1;
        nextIndex = 0;
        savedIndex = -1;
    }

    /**
     * The long lands in lSlots[14], not lSlots[13], because index 13 already holds the int in
     * tSlots; lSlots[13] and tSlots[14] stay 0.
     */
    public SlotFrame(Object privateFields, int indexArg0, long int64Arg) {
        rSlots[12] = privateFields;
        tSlots[13] = indexArg0;
        lSlots[14] = int64Arg;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, Object refArg0) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, Object refArg0, int indexArg0) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        tSlots[14] = indexArg0;
        nextIndex = 0;
        savedIndex = -1;
    }

    /**
     * Five arguments take indices 12 to 16 across two arrays: references at 12, 13 and 16 in
     * rSlots, ints at 14 and 15 in tSlots.
     */
    public SlotFrame(Object privateFields, Object refArg0, int indexArg0, int indexArg1, Object refArg1) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        tSlots[14] = indexArg0;
        tSlots[15] = indexArg1;
        rSlots[16] = refArg1;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, Object refArg0, Object refArg1) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        rSlots[14] = refArg1;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, Object refArg0, Object refArg1, int indexArg0) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        rSlots[14] = refArg1;
        tSlots[15] = indexArg0;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, Object refArg0, Object refArg1, Object refArg2) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        rSlots[14] = refArg1;
        rSlots[15] = refArg2;
        nextIndex = 0;
        savedIndex = -1;
    }

    public SlotFrame(Object privateFields, Object refArg0, Object refArg1, Object refArg2, int indexArg0) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        rSlots[14] = refArg1;
        rSlots[15] = refArg2;
        tSlots[16] = indexArg0;
        nextIndex = 0;
        savedIndex = -1;
    }

    /**
     * All five arguments are references, so rSlots 12 to 16 are filled and the other arrays are
     * untouched.
     */
    public SlotFrame(Object privateFields, Object refArg0, Object refArg1, Object refArg2, Object refArg3) {
        rSlots[12] = privateFields;
        rSlots[13] = refArg0;
        rSlots[14] = refArg1;
        rSlots[15] = refArg2;
        rSlots[16] = refArg3;
        nextIndex = 0;
        savedIndex = -1;
    }
}
