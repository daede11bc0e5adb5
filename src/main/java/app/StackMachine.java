/*
 * Interprets single numeric opcodes against fixed five-slot stacks and leaves results in public
 * fields for the caller to read after each execute call. One stack pointer indexes both the int
 * and the object stack, so a push to either moves it for both. Object slots 3 and 4 also act as
 * registers: slot 3 holds the constructor's value, and slot 4 is written by pop-and-store opcodes.
 * A separate read pointer, set by opcode 4, lets later opcodes read entries forward from a dropped
 * region.
 */
package app;

/**
 * Small stack-based interpreter: each opcode passed to {@link #execute(int)}
 * pushes, pops or combines values on the int and object stacks.
 */
public class StackMachine
{
    private final int[] intStack;
    private final long[] longStack;
    private final float[] floatStack;
    private final double[] doubleStack;
    private final Object[] objectStack;
    /**
     * Next free index, shared by intStack and objectStack; popping at 0 or pushing at 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private int stackPointer;
    /**
     * Index for forward reads by opcodes 5 and 14; it stays -1 until opcode 4 sets it, so those
     * opcodes fail before then.
     */
    private int readPointer;
    
    /**
     * Runs one opcode. Returns 0 for a known opcode, otherwise the opcode itself.
     */
    public int execute(final int n) {
        Label_1443: {
            switch (n) {
                default: {
                    return n;
                }
                case 1: {
                    this.intResult = this.intStack[--this.stackPointer];
                    break;
                }
                case 2: {
                    this.intStack[this.stackPointer++] = 56;
                    break;
                }
                case 3: {
                    final Object[] objectStack = this.objectStack;
                    // Pushes the constructor's value from register slot 3, not the input field
                    // that opcode 6 pushes.
                    objectStack[this.stackPointer++] = objectStack[3];
                    break;
                }
                case 4: {
                    // Drops operand entries at once and points the read pointer at the lowest
                    // dropped slot, so opcodes 5 and 14 then read them in push order. For example,
                    // pointer 4 and operand 2 give pointer 2, and reads come from slot 2 then slot
                    // 3.
                    this.stackPointer -= this.operand;
                    this.readPointer = this.stackPointer;
                    break;
                }
                case 5: {
                    final Object objectResult = this.objectStack[this.readPointer];
                    // The slot is cleared as it is read so the stack no longer holds the
                    // reference.
                    this.objectStack[this.readPointer++] = null;
                    this.objectResult = objectResult;
                    break;
                }
                case 6: {
                    this.objectStack[this.stackPointer++] = this.input;
                    break;
                }
                case 7: {
                    final Object[] objectStack2 = this.objectStack;
                    ++this.stackPointer;
                    objectStack2[this.stackPointer - 1] = objectStack2[this.stackPointer - 2];
                    break;
                }
                case 8: {
                    final Object[] objectStack3 = this.objectStack;
                    final int stackPointer = --this.stackPointer;
                    final Object popped = objectStack3[stackPointer];
                    objectStack3[stackPointer] = null;
                    // Pops the top object into register slot 4.
                    objectStack3[4] = popped;
                    break;
                }
                case 9: {
                    this.intStack[this.stackPointer++] = this.operand;
                    break;
                }
                case 10: {
                    this.objectStack[--this.stackPointer] = null;
                    break;
                }
                case 11: {
                    final Object[] objectStack4 = this.objectStack;
                    objectStack4[this.stackPointer++] = objectStack4[4];
                    break;
                }
                case 12: {
                    this.intStack[this.stackPointer++] = 47;
                    break;
                }
                case 13: {
                    final int[] intStack = this.intStack;
                    --this.stackPointer;
                    final int[] array = intStack;
                    // Pops b and adds it to a below it, then duplicates the sum and pushes 128.
                    // For example, ints [3, 4] become [7, 7, 128], one deeper than before.
                    array[this.stackPointer - 1] += intStack[this.stackPointer];
                    this.stackPointer++;
                    intStack[this.stackPointer - 1] = intStack[this.stackPointer - 2];
                    this.stackPointer++;
                    intStack[this.stackPointer - 1] = 128;
                    break;
                }
                case 14: {
                    this.intResult = this.intStack[this.readPointer++];
                    break;
                }
                case 15: {
                    final int[] intStack2 = this.intStack;
                    --this.stackPointer;
                    final int[] array2 = intStack2;
                    // Pops the divisor and replaces the next value with the remainder. Java keeps
                    // the dividend's sign, so -7 and 2 give -1, and a zero divisor throws
                    // ArithmeticException.
                    array2[this.stackPointer - 1] %= intStack2[this.stackPointer];
                    break;
                }
                case 16: {
                    final int[] intStack3 = this.intStack;
                    this.stackPointer++;
                    // Pushes 2 and then takes the remainder, reducing the top in place to its
                    // value mod 2 with no change in depth; 7 becomes 1.
                    intStack3[this.stackPointer - 1] = 2;
                    --this.stackPointer;
                    final int[] array3 = intStack3;
                    array3[this.stackPointer - 1] %= intStack3[this.stackPointer];
                    break;
                }
                case 17: {
                    final int[] intStack4 = this.intStack;
                    final int stackPointer2 = --this.stackPointer;
                    final int n2 = intStack4[stackPointer2];
                    final int n3 = 0;
                    int intResult;
                    // Logical not of the popped int: 0 gives 1, and any other value gives 0.
                    if (n2 == 0) {
                        intResult = 1;
                    }
                    else {
                        intResult = n3;
                    }
                    this.intResult = intResult;
                    break;
                }
                case 18: {
                    final Object[] objectStack5 = this.objectStack;
                    ++this.stackPointer;
                    // Copies the top object into slot 4 while leaving it on the stack, since the
                    // pushed duplicate is the one popped.
                    objectStack5[this.stackPointer - 1] = objectStack5[this.stackPointer - 2];
                    --this.stackPointer;
                    final Object objectResult2 = objectStack5[this.stackPointer];
                    objectStack5[this.stackPointer] = null;
                    objectStack5[4] = objectResult2;
                    break;
                }
                case 19: {
                    this.objectStack[this.stackPointer++] = null;
                    break;
                }
                case 20: {
                    final int[] intStack5 = this.intStack;
                    this.stackPointer++;
                    intStack5[this.stackPointer - 1] = 2;
                    this.stackPointer++;
                    intStack5[this.stackPointer - 1] = 2;
                    break;
                }
                case 21: {
                    this.intStack[this.stackPointer++] = 29;
                    break;
                }
                case 22: {
                    // Takes the top object out but leaves the pointer unchanged, so the emptied
                    // slot still counts as occupied.
                    final Object objectResult3 = this.objectStack[this.stackPointer - 1];
                    this.objectStack[this.stackPointer - 1] = null;
                    this.objectResult = objectResult3;
                    break;
                }
                case 23:
                    break Label_1443;
                case 24: {
                    // Resets the machine: clears every occupied object slot, then makes the input
                    // field the only entry.
                    int i = this.stackPointer - 1;
                    while (i >= 0) {
                        this.objectStack[i] = null;
                        --i;
                    }
                    this.stackPointer = 0;
                    final Object[] objectStack6 = this.objectStack;
                    ++this.stackPointer;
                    objectStack6[this.stackPointer - 1] = this.input;
                    break Label_1443;
                }
            }
        }
        return 0;
    }
    
    public StackMachine(final Object input) {
        this.intStack = new int[5];
        this.longStack = new long[5];
        this.floatStack = new float[5];
        this.doubleStack = new double[5];
        this.objectStack = new Object[5];
        // The constructor value goes into register slot 3, not the input field; input stays null
        // until the caller sets it.
        this.objectStack[3] = input;
        this.stackPointer = 0;
        this.readPointer = -1;
    }
    
    public int operand;
    public Object objectResult;
    public long longResult;
    public float floatResult;
    public double doubleResult;
    public double doubleResult2;
    public int intResult;
    public float floatResult2;
    public long longResult2;
    public Object input;
}
