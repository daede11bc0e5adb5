/*
 * Interprets single int opcodes against a stack of twelve positions, each held in parallel int,
 * long, float, double and object arrays. A constructor stores its arguments in the local positions
 * and empties the operand stack. The caller then drives execute one opcode at a time. Before an
 * opcode that pushes an operand, the caller sets intOperand, longOperand, doubleOperand or
 * objectOperand. Afterwards it reads compareResult, result, longResult or doubleResult. Opcode 8
 * opens a read window at the position it drops to, and opcodes 9, 15, 123 and 135 walk forward
 * through that window.
 */
package o;

/**
 * Small stack machine. Typed operand stacks share one stack pointer; slots 7 to 11
 * hold the values passed to the constructor and act as local variables.
 */
public class StackVm {
    /**
     * A position is one index used across all five arrays, and the opcode chooses which array it
     * reads or writes there. Operand pushes start at index 0, while indexes 7 to 11 hold locals. A
     * push made once sp has reached 7 therefore overwrites a local, and a push at sp 12 throws
     * ArrayIndexOutOfBoundsException.
     */
    private final int[] intStack = new int[12];
    private final long[] longStack = new long[12];
    private final float[] floatStack = new float[12];
    private final double[] doubleStack = new double[12];
    /**
     * Object positions are set to null when popped, so the array keeps no reference to a value it
     * has handed out. The locals at 7 to 11 change only through the constructors and the store
     * opcodes 50, 53, 75, 92, 95, 103, 104 and 130.
     */
    private final Object[] objectStack = new Object[12];
    /**
     * Next free position, shared by every array. An opcode that pushes to two arrays in turn
     * advances it twice. For example, opcode 161 at sp 2 puts an object at 2 and an int at 3,
     * leaving sp at 4.
     */
    private int sp;
    /**
     * Read by opcode 4, which pushes it, and by opcode 8, which uses it as the number of positions
     * to drop. It must be set before either opcode runs.
     */
    public int intOperand;
    /**
     * Written by the test opcodes as 0 or 1. Opcodes 9, 12 and 74 instead write a raw int taken
     * from the stack.
     */
    public int compareResult;
    /**
     * Cursor for reading positions that opcode 8 has dropped. It holds -1 until opcode 8 runs, so
     * a read opcode before that indexes -1 and throws ArrayIndexOutOfBoundsException.
     */
    public int readPos;
    /**
     * Pushed by opcode 16, and by opcode 23 after it empties the object stack.
     */
    public Object objectOperand;
    /**
     * Set by opcode 11 from the top object and by opcode 15 from the read window. The caller reads
     * it after the call.
     */
    public Object result;
    /**
     * Set by opcode 123 from the read window and by opcode 126 from the top long.
     */
    public long longResult;
    public float floatOperand;
    /**
     * Pushed onto the long array by opcode 124.
     */
    public long longOperand;
    /**
     * Pushed onto the double array by opcode 134.
     */
    public double doubleOperand;
    /**
     * Set by opcode 135, which reads the double at readPos.
     */
    public double doubleResult;
    public float floatResult;

    /**
     * Stores the argument as object local 7. Setting sp to 0 empties the operand stack, and
     * readPos of -1 leaves no read window open.
     */
    public StackVm(Object objectVal) {
        this.objectStack[7] = objectVal;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * The int goes to int local 8, which opcodes 155, 156 and 162 push back.
     */
    public StackVm(Object objectVal, int intVal) {
        this.objectStack[7] = objectVal;
        this.intStack[8] = intVal;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * The long goes to long local 8, which opcodes 182 and 188 push back.
     */
    public StackVm(Object objectVal, long longVal) {
        this.objectStack[7] = objectVal;
        this.longStack[8] = longVal;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * The two objects become locals 7 and 8, read back by opcodes such as 17, 54 and 171.
     */
    public StackVm(Object obj0, Object obj1) {
        this.objectStack[7] = obj0;
        this.objectStack[8] = obj1;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * The int lands in int local 9, which opcodes 63, 64, 68 and 70 push after object local 8.
     */
    public StackVm(Object obj0, Object obj1, int intVal) {
        this.objectStack[7] = obj0;
        this.objectStack[8] = obj1;
        this.intStack[9] = intVal;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * Object local 10 is filled here, which opcodes 68, 71 and 99 read.
     */
    public StackVm(Object obj0, Object obj1, int intVal, Object obj2) {
        this.objectStack[7] = obj0;
        this.objectStack[8] = obj1;
        this.intStack[9] = intVal;
        this.objectStack[10] = obj2;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * Object local 9 is read back by opcodes 37 and 96.
     */
    public StackVm(Object obj0, Object obj1, Object obj2) {
        this.objectStack[7] = obj0;
        this.objectStack[8] = obj1;
        this.objectStack[9] = obj2;
        this.sp = 0;
        this.readPos = -1;
    }

    /**
     * Fills every local: objects at 7, 8, 9 and 11, and the int at 10. Opcodes 17, 37, 42 and 44
     * push these back.
     */
    public StackVm(Object obj0, Object obj1, Object obj2, int intVal, Object obj3) {
        this.objectStack[7] = obj0;
        this.objectStack[8] = obj1;
        this.objectStack[9] = obj2;
        this.intStack[10] = intVal;
        this.objectStack[11] = obj3;
        this.sp = 0;
        this.readPos = -1;
    }

    /** Runs one opcode; returns 0 when handled, or the opcode itself when unknown. */
    public int execute(int op) {
        // Holds a popped object while its position is set to null, so the value survives the
        // clearing store.
        Object objectTemp;
        // Each listed opcode ends in return 0 or in a break to the final return 0. An opcode with
        // no case reaches default and comes back unchanged, so a nonzero return tells the caller
        // it was not handled.
        switch (op) {
            // Pushes the int 2 and leaves through break, which gives the same 0 as a direct
            // return.
            case 1:
                this.intStack[this.sp++] = 2;
                break;
            // Pushes 2, takes the remainder of the value below it, then drops one more position
            // and clears its object slot. At sp 3 with 7 in int position 2, the remainder 1 is
            // written to position 2, and sp ends at 2 with object position 2 set to null.
            case 2: {
                this.intStack[this.sp++] = 2;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                Object[] objects = this.objectStack;
                int current = this.sp;
                this.sp = current - 1;
                objects[current - 1] = null;
                return 0;
            }
            case 3:
                this.intStack[this.sp++] = 0;
                return 0;
            // Pushes the caller's intOperand, so that field must be set before the call.
            case 4:
                this.intStack[this.sp++] = this.intOperand;
                return 0;
            case 5:
                this.intStack[this.sp++] = 5;
                return 0;
            // Pops two ints, writes their sum, duplicates the sum, then pushes 128. For example,
            // [3, 4] with sp 2 becomes [7, 7, 128] with sp 3.
            case 6: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                int last = this.sp;
                this.sp = last + 1;
                ints[last] = 128;
                return 0;
            }
            // Pops the divisor and replaces the dividend with the remainder, whose sign follows
            // the dividend: -7 % 2 gives -1. A zero divisor throws ArithmeticException.
            case 7: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            // Drops intOperand positions and opens the read window at the new sp. For example,
            // with sp 5 and intOperand 3, sp becomes 2 and readPos becomes 2. Reads then return
            // positions 2, 3 and 4 in the order they were pushed.
            case 8:
                this.sp -= this.intOperand;
                this.readPos = this.sp;
                return 0;
            // Reads the int at readPos without changing sp, then advances the cursor one position.
            case 9:
                this.compareResult = this.intStack[this.readPos];
                this.readPos++;
                return 0;
            // Pops an int and sets compareResult to 1 for any nonzero value, or 0 for zero.
            case 10:
                this.sp--;
                this.compareResult = this.intStack[this.sp] != 0 ? 1 : 0;
                return 0;
            // Copies the top object out and clears its slot, but sp stays put, so the position
            // remains counted.
            case 11:
                this.result = this.objectStack[this.sp - 1];
                this.objectStack[this.sp - 1] = null;
                return 0;
            // Pops an int straight into compareResult with no conversion.
            case 12:
                this.sp--;
                this.compareResult = this.intStack[this.sp];
                return 0;
            // Does nothing and returns 0 through the final return.
            case 13:
                break;
            case 14:
                this.intStack[this.sp++] = 1;
                break;
            // Reads the object at readPos, advances the cursor, then clears the slot just read,
            // using readPos - 1 because the cursor has already moved.
            case 15: {
                Object[] objects = this.objectStack;
                int index = this.readPos;
                this.readPos = index + 1;
                this.result = objects[index];
                this.objectStack[this.readPos - 1] = null;
                return 0;
            }
            case 16: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectOperand;
                return 0;
            }
            // Pushes object local 7. Like the other local pushes, it copies the reference and does
            // not clone the object.
            case 17:
                this.objectStack[this.sp] = this.objectStack[7];
                this.sp++;
                return 0;
            // Adds 19 to the top int and duplicates the sum: [5] becomes [24, 24].
            case 18: {
                this.intStack[this.sp] = 19;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            // Replaces the top int with its remainder by 128: 300 becomes 44, while -5 stays -5
            // because the sign follows the dividend.
            case 19: {
                this.intStack[this.sp] = 128;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            // Replaces the top int with its remainder by 2, which is 0 or 1 for non-negative
            // values and 0 or -1 for negative ones.
            case 20: {
                this.intStack[this.sp] = 2;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            // Pushes a null object position, which the other arrays leave untouched.
            case 21:
                this.objectStack[this.sp] = null;
                this.sp++;
                return 0;
            // Pops one position and clears its object slot without reading it.
            case 22:
                this.sp--;
                this.objectStack[this.sp] = null;
                return 0;
            // Clears object slots 0 to sp-1, resets sp to 0, then pushes objectOperand. Int, long
            // and double positions keep their old contents, and the locals survive only while sp
            // was at most 7.
            case 23: {
                int count = this.sp;
                for (int index = 0; index < count; index++) {
                    this.objectStack[index] = null;
                }
                this.sp = 0;
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectOperand;
                return 0;
            }
            // Pushes null at sp, then object local 7 above it, so sp grows by two.
            case 24: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = null;
                int next = this.sp;
                this.sp = next + 1;
                objects[next] = this.objectStack[7];
                return 0;
            }
            case 25: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = null;
                objectTemp = objects[top];
                objects[top] = null;
                this.intStack[top] = ((int[]) objectTemp).length;
                this.sp = top;
                objects[top] = null;
                return 0;
            }
            // Constant pushes like this one write one int at sp, advance sp by one and touch no
            // other array.
            case 26:
                this.intStack[this.sp++] = 89;
                return 0;
            // Pops two ints and writes their sum, with int overflow wrapping: Integer.MAX_VALUE +
            // 1 gives Integer.MIN_VALUE.
            case 27: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            // Duplicates the top int and needs at least one int below sp.
            case 28:
                this.intStack[this.sp] = this.intStack[this.sp - 1];
                this.sp++;
                return 0;
            // Pushes two 2s, leaving sp two higher.
            case 29:
                this.intStack[this.sp] = 2;
                this.sp++;
                this.intStack[this.sp] = 2;
                this.sp++;
                return 0;
            case 30:
                this.intStack[this.sp++] = 21;
                return 0;
            // Adds the top two ints and duplicates the sum: [2, 3] becomes [5, 5].
            case 31: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            // Pops an int and sets compareResult to 1 only when that int is 0, the inverse of
            // opcode 10.
            case 32:
                this.sp--;
                this.compareResult = this.intStack[this.sp] == 0 ? 1 : 0;
                return 0;
            // Pushes 2 and 2, then replaces them with 2 % 2, so the net effect is a single pushed
            // 0.
            case 33: {
                this.intStack[this.sp] = 2;
                this.sp++;
                this.intStack[this.sp] = 2;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            case 34:
                this.intStack[this.sp++] = 119;
                return 0;
            // Duplicates the top int and pushes 128 above it: [x] becomes [x, x, 128].
            case 35:
                this.intStack[this.sp] = this.intStack[this.sp - 1];
                this.sp++;
                this.intStack[this.sp] = 128;
                this.sp++;
                return 0;
            case 36: {
                this.intStack[this.sp] = 91;
                this.sp++;
                this.intStack[this.sp] = 0;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                return 0;
            }
            // Pushes object locals 8 and 9 in that order, so local 9 ends on top.
            case 37:
                this.objectStack[this.sp] = this.objectStack[8];
                this.sp++;
                this.objectStack[this.sp] = this.objectStack[9];
                this.sp++;
                return 0;
            // Adds 59 to the top int in place, leaving sp unchanged.
            case 38: {
                this.intStack[this.sp] = 59;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            // Pushes 2 and 4, then shifts 2 right unsigned by 4, so the net effect is one pushed
            // 0.
            case 39: {
                this.intStack[this.sp] = 2;
                this.sp++;
                this.intStack[this.sp] = 4;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] >>> ints[top];
                return 0;
            }
            case 40:
                this.intStack[this.sp++] = 92;
                return 0;
            case 41:
                this.intStack[this.sp++] = 82;
                return 0;
            // Pushes int local 10, which the five-argument constructor and opcode 130 set.
            case 42:
                this.intStack[this.sp++] = this.intStack[10];
                return 0;
            // Pops the top int and masks the one below with it: [12, 10] becomes [8].
            case 43: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] & ints[top];
                return 0;
            }
            // Pushes object local 11, which only the five-argument constructor sets.
            case 44: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[11];
                return 0;
            }
            // Pops an object, clears its slot, and sets compareResult to 1 when it was null.
            case 45: {
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                this.compareResult = objectTemp == null ? 1 : 0;
                return 0;
            }
            // Masks the top int with 3, keeping its low two bits: 14 becomes 2.
            case 46: {
                this.intStack[this.sp] = 3;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] & ints[top];
                return 0;
            }
            case 47:
                this.intStack[this.sp++] = 86;
                return 0;
            // Adds 33 to the top int and duplicates the result, leaving sp one higher.
            case 48: {
                this.intStack[this.sp] = 33;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 49:
                this.intStack[this.sp++] = 128;
                return 0;
            // Pops the top object into object local 9 and clears the stack slot it came from.
            case 50: {
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                this.objectStack[9] = objectTemp;
                return 0;
            }
            case 51:
                this.intStack[this.sp++] = 70;
                return 0;
            // Duplicates the top object reference, so both positions hold the same instance.
            case 52:
                this.objectStack[this.sp] = this.objectStack[this.sp - 1];
                this.sp++;
                return 0;
            // Pops the top object into object local 8.
            case 53: {
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                this.objectStack[8] = objectTemp;
                return 0;
            }
            // Pushes object local 8.
            case 54: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[8];
                return 0;
            }
            case 55:
                this.intStack[this.sp++] = 49;
                return 0;
            case 56:
                this.intStack[this.sp++] = 125;
                return 0;
            case 57:
                this.intStack[this.sp++] = 1;
                return 0;
            // Replaces the top object with object local 8: the old top is cleared first, then
            // local 8 is written to the same position.
            case 58: {
                Object[] objects = this.objectStack;
                int current = this.sp;
                int top = current - 1;
                this.sp = top;
                objects[top] = null;
                this.objectStack[this.sp] = this.objectStack[8];
                this.sp++;
                return 0;
            }
            case 59:
                this.intStack[this.sp++] = 29;
                return 0;
            // Duplicates the top int and reduces the copy by 128, keeping the original below:
            // [300] becomes [300, 44].
            case 60: {
                this.intStack[this.sp] = this.intStack[this.sp - 1];
                this.sp++;
                this.intStack[this.sp] = 128;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                return 0;
            }
            // Adds 9 to the top int and duplicates the sum.
            case 61: {
                this.intStack[this.sp] = 9;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            // Pops the divisor, writes the remainder, then drops one more position and clears its
            // object slot. Starting from [7, 2] at sp 2, the remainder 1 lands at position 0 and
            // sp ends at 0.
            case 62: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] % ints[top];
                Object[] objects = this.objectStack;
                int current = this.sp;
                this.sp = current - 1;
                objects[current - 1] = null;
                return 0;
            }
            // Pushes object local 8 at sp and int local 9 at sp+1, advancing sp by two.
            case 63: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[8];
                this.intStack[this.sp] = this.intStack[9];
                this.sp++;
                return 0;
            }
            // Like opcode 63, but it also pushes a null object third, so sp grows by three.
            case 64: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[8];
                this.intStack[this.sp] = this.intStack[9];
                this.sp++;
                int next = this.sp;
                this.sp = next + 1;
                objects[next] = null;
                return 0;
            }
            case 65:
                this.intStack[this.sp++] = 73;
                return 0;
            case 66:
                this.intStack[this.sp++] = 0;
                return 0;
            // Integer division that truncates toward zero: 7 / 2 gives 3 and -7 / 2 gives -3. A
            // zero divisor throws ArithmeticException.
            case 67: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                return 0;
            }
            // Pushes object local 8, int local 9 and object local 10 at three successive
            // positions.
            case 68: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[8];
                this.intStack[this.sp] = this.intStack[9];
                this.sp++;
                this.objectStack[this.sp] = this.objectStack[10];
                this.sp++;
                return 0;
            }
            case 69: {
                this.intStack[this.sp] = 107;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            // Replaces the top object with object local 8, then pushes int local 9 above it, a net
            // growth of one.
            case 70: {
                Object[] objects = this.objectStack;
                int current = this.sp;
                int top = current - 1;
                this.sp = top;
                objects[top] = null;
                this.objectStack[this.sp] = this.objectStack[8];
                this.sp++;
                this.intStack[this.sp] = this.intStack[9];
                this.sp++;
                return 0;
            }
            // Pushes object local 10.
            case 71: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[10];
                return 0;
            }
            // Divides like opcode 67, then drops one more position and clears its object slot, so
            // sp falls by two.
            case 72: {
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                Object[] objects = this.objectStack;
                int current = this.sp;
                this.sp = current - 1;
                objects[current - 1] = null;
                return 0;
            }
            // Adds 7 to the top int and duplicates the sum.
            case 73: {
                this.intStack[this.sp] = 7;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            // Copies the top int into compareResult without popping it.
            case 74:
                this.compareResult = this.intStack[this.sp - 1];
                return 0;
            // Pushes a copy of the top object, then pops that copy into object local 8. The net
            // effect is local 8 = top object with the stack unchanged.
            case 75: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[this.sp - 2];
                int popped = this.sp - 1;
                this.sp = popped;
                objectTemp = objects[popped];
                objects[popped] = null;
                this.objectStack[8] = objectTemp;
                return 0;
            }
            case 76:
                this.intStack[this.sp++] = 15;
                return 0;
            case 77:
                this.intStack[this.sp++] = 6;
                return 0;
            case 78: {
                this.intStack[this.sp] = 99;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 79:
                this.intStack[this.sp++] = 95;
                return 0;
            case 80: {
                this.intStack[this.sp] = 71;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 81:
                this.intStack[this.sp++] = 45;
                return 0;
            case 82: {
                this.intStack[this.sp] = 73;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 83:
                this.intStack[this.sp++] = 72;
                return 0;
            // Pops an object, clears its slot, and sets compareResult to 1 when it was not null.
            case 84: {
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                this.compareResult = objectTemp != null ? 1 : 0;
                return 0;
            }
            // Pushes 83 and then 0, so 0 ends on top.
            case 85:
                this.intStack[this.sp] = 83;
                this.sp++;
                this.intStack[this.sp] = 0;
                this.sp++;
                return 0;
            case 86:
                this.intStack[this.sp++] = 68;
                return 0;
            case 87:
                this.intStack[this.sp++] = 121;
                return 0;
            case 88:
                this.intStack[this.sp++] = 79;
                return 0;
            case 89:
                this.intStack[this.sp++] = 31;
                return 0;
            case 90: {
                this.intStack[this.sp] = 55;
                this.sp++;
                this.intStack[this.sp] = 0;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                return 0;
            }
            case 91:
                this.intStack[this.sp++] = 115;
                return 0;
            // Duplicates the top object and pops the copy into object local 10, leaving the stack
            // as it was.
            case 92: {
                this.objectStack[this.sp] = this.objectStack[this.sp - 1];
                this.sp++;
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                this.objectStack[10] = objectTemp;
                return 0;
            }
            case 93:
                this.intStack[this.sp++] = 103;
                return 0;
            // Treats the top object as an int array and writes its length into the same position's
            // int slot, then clears the object and lowers sp by one. A five-element array at sp 3
            // leaves 5 in int position 2 with sp 2. Any other type throws ClassCastException.
            case 94: {
                int top = this.sp;
                Object[] objects = this.objectStack;
                objectTemp = objects[top - 1];
                objects[top - 1] = null;
                this.intStack[top - 1] = ((int[]) objectTemp).length;
                this.sp = top - 1;
                objects[top - 1] = null;
                return 0;
            }
            // Pops the top two objects into locals 9 and 8, then pushes local 9 back. Starting
            // from [a, b], the stack becomes [b], local 8 holds a and local 9 holds b.
            case 95: {
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                objects[9] = objectTemp;
                this.sp--;
                top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                objects[8] = objectTemp;
                this.sp = top + 1;
                objects[top] = objects[9];
                return 0;
            }
            // Pushes object local 9.
            case 96: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[9];
                return 0;
            }
            case 97:
                this.intStack[this.sp++] = 24;
                return 0;
            // Pops two ints and sets compareResult to 1 when the lower one is at least the upper
            // one: [9, 4] gives 1 and [4, 9] gives 0.
            case 98:
                this.sp -= 2;
                this.compareResult = this.intStack[this.sp] >= this.intStack[this.sp + 1] ? 1 : 0;
                return 0;
            // Pushes object local 10, then the int 1 at the next position.
            case 99: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[10];
                this.intStack[this.sp] = 1;
                this.sp++;
                return 0;
            }
            case 100:
                this.intStack[this.sp++] = 3;
                return 0;
            // Adds 17 to the top int in place.
            case 101: {
                this.intStack[this.sp] = 17;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 102:
                this.intStack[this.sp++] = 113;
                return 0;
            // Pops the top object into object local 10.
            case 103: {
                this.sp--;
                Object[] objects = this.objectStack;
                int top = this.sp;
                objectTemp = objects[top];
                objects[top] = null;
                this.objectStack[10] = objectTemp;
                return 0;
            }
            // Pushes null and pops it straight into object local 8. The net effect clears local 8
            // and leaves sp unchanged.
            case 104: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = null;
                int popped = this.sp - 1;
                this.sp = popped;
                objectTemp = objects[popped];
                objects[popped] = null;
                this.objectStack[8] = objectTemp;
                return 0;
            }
            case 105:
                this.intStack[this.sp++] = 96;
                return 0;
            case 106: {
                this.intStack[this.sp] = 107;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 107: {
                this.intStack[this.sp] = 113;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 108: {
                this.intStack[this.sp] = 111;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 109:
                this.intStack[this.sp++] = 51;
                return 0;
            case 110:
                this.intStack[this.sp++] = 55;
                return 0;
            case 111:
                this.intStack[this.sp++] = 85;
                return 0;
            case 112: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = null;
                objectTemp = objects[top];
                objects[top] = null;
                this.intStack[top] = ((int[]) objectTemp).length;
                return 0;
            }
            case 113:
                this.intStack[this.sp++] = 111;
                return 0;
            case 114:
                this.intStack[this.sp++] = 81;
                return 0;
            case 115: {
                this.intStack[this.sp] = 109;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 116:
                this.intStack[this.sp++] = 23;
                return 0;
            case 117:
                this.intStack[this.sp++] = 9;
                return 0;
            case 118: {
                this.intStack[this.sp] = 35;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 119: {
                this.intStack[this.sp] = 65;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 120:
                this.intStack[this.sp++] = 62;
                return 0;
            case 121: {
                this.intStack[this.sp] = 0;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                Object[] objects = this.objectStack;
                int current = this.sp;
                this.sp = current - 1;
                objects[current - 1] = null;
                return 0;
            }
            // Pushes a long 0 onto the long array at sp.
            case 122:
                this.longStack[this.sp++] = 0;
                return 0;
            // Reads the long at readPos into longResult and advances the cursor.
            case 123:
                this.longResult = this.longStack[this.readPos];
                this.readPos++;
                return 0;
            // Pushes longOperand, which must be set before the call.
            case 124:
                this.longStack[this.sp++] = this.longOperand;
                return 0;
            // Replaces the top object, cast to an int array, with its length in the same
            // position's int slot, keeping sp. An array of 3 leaves 3 on top.
            case 125: {
                int top = this.sp;
                Object[] objects = this.objectStack;
                objectTemp = objects[top - 1];
                objects[top - 1] = null;
                this.intStack[top - 1] = ((int[]) objectTemp).length;
                return 0;
            }
            // Copies the top long into longResult without popping it.
            case 126:
                this.longResult = this.longStack[this.sp - 1];
                return 0;
            case 127:
                this.intStack[this.sp++] = 57;
                return 0;
            case 128:
                this.intStack[this.sp++] = 69;
                return 0;
            case 129: {
                this.intStack[this.sp] = 85;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            // Pops an int into int local 10, then pushes null and pops it into object local 9. The
            // net effect is sp one lower and object local 9 cleared.
            case 130: {
                this.sp--;
                this.intStack[10] = this.intStack[this.sp];
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = null;
                int popped = this.sp - 1;
                this.sp = popped;
                objectTemp = objects[popped];
                objects[popped] = null;
                this.objectStack[9] = objectTemp;
                return 0;
            }
            case 131:
                this.intStack[this.sp++] = 77;
                return 0;
            case 132:
                this.intStack[this.sp++] = 25;
                return 0;
            case 133:
                this.intStack[this.sp++] = 78;
                return 0;
            // Pushes doubleOperand onto the double array.
            case 134:
                this.doubleStack[this.sp++] = this.doubleOperand;
                return 0;
            // Reads the double at readPos into doubleResult and advances the cursor.
            case 135:
                this.doubleResult = this.doubleStack[this.readPos];
                this.readPos++;
                return 0;
            case 136:
                this.intStack[this.sp++] = 99;
                return 0;
            case 137:
                this.intStack[this.sp++] = 109;
                return 0;
            case 138:
                this.intStack[this.sp] = 27;
                this.sp++;
                this.intStack[this.sp] = 0;
                this.sp++;
                return 0;
            case 139: {
                this.intStack[this.sp] = 87;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 140: {
                this.intStack[this.sp] = 45;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 141:
                this.intStack[this.sp++] = 30;
                return 0;
            case 142: {
                this.intStack[this.sp] = 0;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                return 0;
            }
            case 143:
                this.intStack[this.sp++] = 87;
                return 0;
            case 144:
                this.intStack[this.sp++] = 39;
                return 0;
            case 145:
                this.intStack[this.sp++] = 83;
                return 0;
            case 146:
                this.intStack[this.sp++] = 74;
                return 0;
            case 147:
                this.intStack[this.sp++] = 46;
                return 0;
            case 148: {
                this.intStack[this.sp] = 11;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 149: {
                this.intStack[this.sp] = 3;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 150: {
                this.intStack[this.sp] = 95;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 151:
                this.intStack[this.sp++] = 4;
                return 0;
            // Divides the top int by 4, truncating toward zero: 17 becomes 4 and -17 becomes -4.
            case 152: {
                this.intStack[this.sp] = 4;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                return 0;
            }
            case 153:
                this.intStack[this.sp++] = 76;
                return 0;
            case 154:
                this.intStack[this.sp++] = 16;
                return 0;
            // Pushes int local 8, which the object-and-int constructor sets.
            case 155:
                this.intStack[this.sp++] = this.intStack[8];
                return 0;
            // Pushes int local 8 and then 20, so 20 ends on top.
            case 156:
                this.intStack[this.sp] = this.intStack[8];
                this.sp++;
                this.intStack[this.sp] = 20;
                this.sp++;
                return 0;
            // Pops two ints and sets compareResult to 1 only when they are equal.
            case 157:
                this.sp -= 2;
                this.compareResult = this.intStack[this.sp] == this.intStack[this.sp + 1] ? 1 : 0;
                return 0;
            case 158:
                this.intStack[this.sp++] = 42;
                return 0;
            case 159:
                this.intStack[this.sp++] = 19;
                return 0;
            case 160:
                this.intStack[this.sp++] = 27;
                return 0;
            // Pushes object local 7, then the int 1 at the next position.
            case 161: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[7];
                this.intStack[this.sp] = 1;
                this.sp++;
                return 0;
            }
            // Pushes object local 7, then int local 8 at the next position.
            case 162: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[7];
                this.intStack[this.sp] = this.intStack[8];
                this.sp++;
                return 0;
            }
            case 163:
                this.intStack[this.sp++] = 18;
                return 0;
            case 164: {
                this.intStack[this.sp] = 37;
                this.sp++;
                this.intStack[this.sp] = 0;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] / ints[top];
                return 0;
            }
            case 165:
                this.intStack[this.sp++] = 101;
                return 0;
            case 166: {
                this.intStack[this.sp] = 87;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                int next = this.sp;
                this.sp = next + 1;
                ints[next] = ints[next - 1];
                return 0;
            }
            case 167:
                this.intStack[this.sp++] = 17;
                return 0;
            // Pushes 3 and 5, then shifts 3 right unsigned by 5, so the net effect is one pushed
            // 0.
            case 168: {
                this.intStack[this.sp] = 3;
                this.sp++;
                this.intStack[this.sp] = 5;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] >>> ints[top];
                return 0;
            }
            case 169: {
                this.intStack[this.sp] = 61;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 170:
                this.intStack[this.sp++] = 8;
                return 0;
            // Pushes object locals 7 and 8, leaving local 8 on top.
            case 171: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[7];
                int next = this.sp;
                this.sp = next + 1;
                objects[next] = this.objectStack[8];
                return 0;
            }
            case 172:
                this.intStack[this.sp++] = 53;
                return 0;
            case 173:
                this.intStack[this.sp++] = 61;
                return 0;
            case 174: {
                this.intStack[this.sp] = 13;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            case 175:
                this.intStack[this.sp++] = 56;
                return 0;
            case 176:
                this.intStack[this.sp++] = 28;
                return 0;
            case 177:
                this.intStack[this.sp++] = 67;
                return 0;
            case 178:
                this.intStack[this.sp++] = 13;
                return 0;
            case 179:
                this.intStack[this.sp++] = 43;
                return 0;
            // Replaces the top object with object local 7.
            case 180: {
                Object[] objects = this.objectStack;
                int top = this.sp - 1;
                this.sp = top;
                objects[top] = null;
                this.objectStack[this.sp] = this.objectStack[7];
                this.sp++;
                return 0;
            }
            case 181:
                this.intStack[this.sp++] = 7;
                return 0;
            // Pushes long local 8 onto the long array.
            case 182:
                this.longStack[this.sp++] = this.longStack[8];
                return 0;
            case 183:
                this.intStack[this.sp++] = 32;
                return 0;
            case 184:
                this.intStack[this.sp++] = 97;
                return 0;
            case 185:
                this.intStack[this.sp++] = 11;
                return 0;
            case 186:
                this.intStack[this.sp++] = 91;
                return 0;
            case 187: {
                this.intStack[this.sp] = 5;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            // Pushes object local 7, then long local 8 at the next position in the long array.
            case 188: {
                Object[] objects = this.objectStack;
                int top = this.sp;
                this.sp = top + 1;
                objects[top] = this.objectStack[7];
                this.longStack[this.sp] = this.longStack[8];
                this.sp++;
                return 0;
            }
            case 189:
                this.intStack[this.sp++] = 123;
                return 0;
            case 190:
                this.intStack[this.sp++] = 64;
                return 0;
            // Adds 25 to the top int in place.
            case 191: {
                this.intStack[this.sp] = 25;
                this.sp++;
                this.sp--;
                int[] ints = this.intStack;
                int top = this.sp;
                ints[top - 1] = ints[top - 1] + ints[top];
                return 0;
            }
            // An opcode with no case leaves every array, sp and readPos untouched and is returned
            // as is.
            default:
                return op;
        }
        // Reached only by the cases that break, 1, 13 and 14. It gives them the same 0 the other
        // cases return directly.
        return 0;
    }
}
