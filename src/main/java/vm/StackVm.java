/*
 * Runs one integer opcode per call to step, moving values among three parallel arrays of 23
 * entries (int, long and object) that all use the same index, so one slot number names a position
 * in all three at once. The caller puts inputs in the operand fields before a call and reads the
 * result fields after it. Test opcodes write 1 or 0 into result, and step has no program counter,
 * so nothing here jumps. Opcode 31 empties the stack and seeds it with objectOperand. Opcode 8
 * sets aside the top intOperand slots as a frame, which opcodes 9, 22 and 137 then read from the
 * bottom up. Because locals live at index 12 and above, keeping operand depth below 12 is what
 * keeps the locals intact.
 */
package vm;

/**
 * Stack machine that executes one instruction per call. The int, long and object stacks share
 * one stack pointer; the fixed slots from 12 upward are used as local variables.
 */
public class StackVm {
  /**
   * Input for opcode 136, which pushes it onto the long array. step never writes this field, so it
   * keeps its value over any number of calls until the caller replaces it.
   */
  public long longOperand;
  /**
   * Output of opcodes 137 and 138. Opcode 137 takes it from the frame slot at framePointer and
   * advances framePointer. Opcode 138 peeks the top long and leaves stackPointer where it was.
   */
  public long longResult;
  /**
   * Output of opcodes 9 and 13. Both set the object slot they read to null, so after the call this
   * field may hold the only reference the machine still has to that object.
   */
  public Object objectResult;
  /**
   * Input pushed by opcode 10 onto the current top. Opcode 31 also uses it, as the single element
   * at index 0 after it empties the stack.
   */
  public Object objectOperand;
  /**
   * Read-only input for step. Opcode 8 uses it as the number of slots to drop when forming a
   * frame, and opcode 19 pushes it as an int.
   */
  public int intOperand;
  /**
   * Written by the int pop in opcode 11, the frame read in 22, the peek in 220 and every test
   * opcode, which store 1 for true and 0 for false. It is never reset between calls, so after an
   * opcode that does not touch it, the previous value is still there.
   */
  public int result;


  /** Executes one opcode; returns 0 when the opcode is handled, otherwise the opcode itself. */
  public int step(int opcode) {
    // Each case assumes the values it reads are already in place. On an empty stack, stackPointer
    // - 1 is -1 and throws ArrayIndexOutOfBoundsException. A push at index 23 also throws, and in
    // the form intStack[stackPointer++] the pointer has already advanced by then, because Java
    // evaluates the index expression before the bounds check.
    switch (opcode) {
      case 1: {
        // A constant push writes only the int array. The object and long entries at the same index
        // keep whatever they held before, so a later object read of this slot sees stale data, not
        // null.
        this.intStack[this.stackPointer++] = 48;
        break;
      }
      case 2: {
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 3: {
        // Loading an object local copies the reference and leaves the local slot holding it, so
        // the stack slot and the local then refer to one and the same object.
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 4: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 5: {
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 6: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 7: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 8: {
        // Drops intOperand slots without clearing them and points framePointer at the lowest one,
        // so the frame read opcodes 9, 22 and 137 can read them back in push order. Example: with
        // stackPointer 5 and intOperand 3, both pointers become 2 and the first frame read takes
        // slot 2. If intOperand exceeds stackPointer, both go negative and the next indexed access
        // throws.
        this.stackPointer -= this.intOperand;
        this.framePointer = this.stackPointer;
        break;
      }
      case 9: {
        // Reads the frame object at framePointer, nulls that entry and advances. Opcodes 22 and
        // 137 share the same framePointer, so mixing the three reads consecutive slots, each from
        // its own array. Frame slots sit at or above stackPointer, so a push made before they are
        // read overwrites them.
        Object popped = this.objectStack[framePointer++];
        this.objectStack[framePointer - 1] = null;
        this.objectResult = popped;
        break;
      }
      case 10: {
        this.objectStack[this.stackPointer++] = this.objectOperand;
        break;
      }
      case 11: {
        // Pops the top int into result. The object entry of the popped slot is not cleared, unlike
        // the object pops.
        this.result = this.intStack[--stackPointer];
        break;
      }
      case 12: {
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 13: {
        // Peeks the top object into objectResult and nulls the slot, but leaves stackPointer
        // unchanged. The slot therefore stays counted as occupied while holding null, and a later
        // object pop from it yields null.
        Object popped = this.objectStack[stackPointer - 1];
        this.objectStack[stackPointer - 1] = null;
        this.objectResult = popped;
        break;
      }
      case 14: {
        // Takes the handled path with no effect, so step returns 0 for this opcode instead of the
        // opcode itself.
        break;
      }
      case 15: {
        // Pushes object locals 13, 14 and 15 in that order, so local 15 ends on top and local 13
        // is deepest, three slots down.
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 16: {
        this.intStack[this.stackPointer++] = 97;
        break;
      }
      case 17: {
        this.intStack[this.stackPointer++] = 0;
        this.intStack[this.stackPointer - 2] /= this.intStack[this.stackPointer - 1];
        this.stackPointer--;
        break;
      }
      case 18: {
        // Object pop that discards the value. Only the reference is cleared; the int and long
        // entries at that index keep their old contents.
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 19: {
        this.intStack[this.stackPointer++] = this.intOperand;
        break;
      }
      case 20: {
        // Binary int operations decrement first, so stackPointer names the right operand and
        // stackPointer - 1 the left one, which receives the result in place. Example: stack [7, 5]
        // becomes [12]. Sums past Integer.MAX_VALUE wrap around as in plain Java int arithmetic.
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 21: {
        // The right-hand side is evaluated after the post-increment in the index, so stackPointer
        // - 2 names the old top. This duplicates the top and then pushes 128. Example: [5] becomes
        // [5, 5, 128].
        this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
        this.intStack[this.stackPointer++] = 128;
        break;
      }
      case 22: {
        // Int counterpart of the frame read in opcode 9. It reads without clearing anything and
        // advances the framePointer that opcodes 9 and 137 also use.
        result = this.intStack[framePointer++];
        break;
      }
      case 23: {
        this.stackPointer--;
        // Java remainder keeps the sign of the dividend: 7 % 3 is 1 and -7 % 3 is -1. A zero
        // divisor throws ArithmeticException, and by then stackPointer has already been lowered.
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        break;
      }
      case 24: {
        // Pops the top int and stores 1 in result only when it was zero; any other value, negative
        // ones included, gives 0.
        this.result = this.intStack[--this.stackPointer] == 0 ? 1 : 0;
        break;
      }
      case 25: {
        // Pushes 2 and takes the remainder at once, so the top is replaced by its remainder mod 2.
        // Example: 7 gives 1, but -7 gives -1, so the value is not a plain 0 or 1 parity bit for
        // negatives.
        this.intStack[this.stackPointer++] = 2;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        break;
      }
      case 26: {
        this.intStack[this.stackPointer++] = 2;
        break;
      }
      case 27: {
        // Pushes a null reference. The int entry at that slot still holds whatever an earlier push
        // left there.
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 28: {
        Object popped = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((int[]) popped).length;
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 29: {
        // Adds a constant to the top in place; the temporary push and pop leave the depth
        // unchanged. Example: top 10 becomes 83.
        this.intStack[this.stackPointer++] = 73;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 30: {
        this.intStack[this.stackPointer++] = 21;
        break;
      }
      case 31:
        // Nulls only object entries 0 to stackPointer - 1. The int and long arrays are left as
        // they are. Local slots at 12 and above survive when the depth was at most 12.
        // framePointer is not reset, so a later frame read still uses its old position.
        for (int i = stackPointer - 1; i >= 0; i--) {
          objectStack[i] = null;
        }
        stackPointer = 0;
        objectStack[stackPointer++] = objectOperand;
        break;
      case 32: {
        this.intStack[this.stackPointer++] = 82;
        break;
      }
      case 33: {
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 34: {
        // Two pushes of 2, then a remainder of the first by the second. The net effect is one new
        // slot holding 2 % 2, which is 0.
        this.intStack[this.stackPointer++] = 2;
        this.intStack[this.stackPointer++] = 2;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        break;
      }
      case 35: {
        this.intStack[this.stackPointer++] = 53;
        break;
      }
      case 36: {
        this.intStack[this.stackPointer++] = 36;
        break;
      }
      case 37: {
        this.intStack[this.stackPointer++] = 13;
        break;
      }
      case 38: {
        // Pops the top int and stores 1 in result for any nonzero value, including negatives; zero
        // gives 0.
        this.result = this.intStack[--this.stackPointer] != 0 ? 1 : 0;
        break;
      }
      case 39: {
        // Pushes object local 12 and then int local 13 one slot above it. This is the
        // array-then-index layout that the array loads in opcodes 170 and 327 expect.
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 40: {
        // Adds 45 to the top and then copies the sum into the next slot, so the depth grows by
        // one. Example: [10] becomes [55, 55].
        this.intStack[this.stackPointer++] = 45;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 41: {
        // Remainder by 128, keeping the dividend's sign. Example: 300 gives 44, 127 stays 127, and
        // -1 stays -1.
        this.intStack[this.stackPointer++] = 128;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        break;
      }
      case 42: {
        this.intStack[this.stackPointer++] = 17;
        break;
      }
      case 43: {
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 44: {
        this.intStack[this.stackPointer++] = 128;
        break;
      }
      case 45: {
        this.intStack[this.stackPointer++] = 57;
        break;
      }
      case 46: {
        this.intStack[this.stackPointer++] = 87;
        break;
      }
      case 47: {
        this.intStack[this.stackPointer++] = 13;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 48: {
        // Duplicates the top through the same index-then-value evaluation order used by opcode 21,
        // then reduces the copy mod 128. Example: [300] becomes [300, 44].
        this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
        this.intStack[this.stackPointer++] = 128;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        break;
      }
      case 49: {
        this.intStack[this.stackPointer++] = 64;
        break;
      }
      case 50: {
        this.intStack[this.stackPointer++] = 119;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 51: {
        this.intStack[this.stackPointer++] = 77;
        break;
      }
      case 52: {
        // Takes the remainder and then pops the slot holding it, nulling its object entry, so the
        // stack shrinks by two slots. A zero divisor still throws ArithmeticException before the
        // pop.
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 53: {
        this.intStack[this.stackPointer++] = 85;
        break;
      }
      case 54: {
        // Adds, duplicates the sum and pushes 128, leaving a divisor ready for a remainder opcode
        // such as 23. Example: [2, 3] becomes [5, 5, 128].
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        this.intStack[this.stackPointer++] = 128;
        break;
      }
      case 55: {
        this.intStack[this.stackPointer++] = 39;
        break;
      }
      case 56: {
        // Duplicates the top int, written as a store one slot above followed by a separate
        // increment.
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 57: {
        this.intStack[this.stackPointer++] = 23;
        break;
      }
      case 58: {
        this.intStack[this.stackPointer++] = 15;
        break;
      }
      case 59: {
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((int[]) popped).length;
        break;
      }
      case 60: {
        this.intStack[this.stackPointer++] = 60;
        break;
      }
      case 61: {
        this.intStack[this.stackPointer++] = 4;
        break;
      }
      case 62: {
        this.intStack[this.stackPointer++] = 13;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 63: {
        this.intStack[this.stackPointer++] = 47;
        break;
      }
      case 64: {
        this.intStack[this.stackPointer++] = 89;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 65: {
        this.intStack[this.stackPointer++] = 22;
        break;
      }
      case 66: {
        this.intStack[this.stackPointer++] = 61;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 67: {
        this.intStack[this.stackPointer++] = 63;
        break;
      }
      case 68: {
        // Pops into int local 13. It lives in the int array, so it is independent of object local
        // 13 at the same index.
        this.intStack[13] = this.intStack[--stackPointer];
        break;
      }
      case 69: {
        this.intStack[this.stackPointer++] = 2;
        // Pushes 2 twice; the second push writes first and increments on the next line.
        this.intStack[this.stackPointer] = 2;
        this.stackPointer++;
        break;
      }
      case 70: {
        // Duplicates the top object reference; both slots then point to the same object.
        this.objectStack[this.stackPointer] = this.objectStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 71: {
        // Stores the top object into local 20. The slot is read, nulled and only then copied into
        // the local, so the stack keeps no second reference.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[20] = popped;
        break;
      }
      case 72: {
        this.objectStack[this.stackPointer++] = this.objectStack[20];
        break;
      }
      case 73: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[21] = popped;
        break;
      }
      case 74: {
        this.objectStack[this.stackPointer++] = this.objectStack[21];
        break;
      }
      case 75: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[22] = popped;
        break;
      }
      case 76: {
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        break;
      }
      case 77: {
        this.objectStack[this.stackPointer++] = this.objectStack[18];
        break;
      }
      case 78: {
        this.objectStack[this.stackPointer++] = this.objectStack[19];
        break;
      }
      case 79: {
        // Pushes three slots of mixed type: int local 13 at the lowest, then object locals 20 and
        // 21. Each value lives only in its own array at its index.
        this.intStack[this.stackPointer++] = this.intStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[20];
        this.objectStack[this.stackPointer++] = this.objectStack[21];
        break;
      }
      case 80: {
        this.objectStack[this.stackPointer++] = this.objectStack[22];
        break;
      }
      case 81: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        break;
      }
      case 82: {
        this.intStack[this.stackPointer++] = 3;
        break;
      }
      case 83: {
        // Duplicates the top object, then pops the copy into local 18, so local 18 equals the top
        // and the top stays in place. Int 0 is then pushed above it.
        this.objectStack[stackPointer++] = this.objectStack[stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[18] = popped;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 84: {
        // Array store: array, index and value are taken from the top three slots.
        this.stackPointer -= 3;
        // After lowering the pointer by three, the array reference is at stackPointer, the int
        // index at stackPointer + 1 and the value object at stackPointer + 2. Both references are
        // nulled and the index's int entry is left as it is. A non-Object[] target throws
        // ClassCastException, null throws NullPointerException, and a bad index throws
        // ArrayIndexOutOfBoundsException.
        Object target = this.objectStack[this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        Object[] array = (Object[]) target;
        int idx = this.intStack[this.stackPointer + 1];
        Object value = this.objectStack[this.stackPointer + 2];
        this.objectStack[this.stackPointer + 2] = null;
        array[idx] = value;
        break;
      }
      case 85: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        break;
      }
      case 86: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[19] = popped;
        break;
      }
      case 87: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[19];
        break;
      }
      case 88: {
        // Same duplicate-then-store idiom as opcode 83: local 19 receives the top object, which
        // stays on the stack.
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[19] = popped;
        break;
      }
      case 89: {
        this.intStack[this.stackPointer++] = 2;
        // Pushes int 2 and then object local 16, so the int sits one slot below the object.
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 90: {
        // Moves the top object into local 16 and then pushes object local 12 in its place, so the
        // depth is unchanged.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        this.objectStack[stackPointer++] = this.objectStack[12];
        break;
      }
      case 91: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[18] = popped;
        break;
      }
      case 92: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[19] = popped;
        this.objectStack[stackPointer++] = this.objectStack[12];
        break;
      }
      case 93: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[20] = popped;
        this.objectStack[stackPointer++] = this.objectStack[12];
        break;
      }
      case 94: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[21] = popped;
        this.objectStack[stackPointer++] = this.objectStack[14];
        break;
      }
      case 95: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        break;
      }
      case 96: {
        this.objectStack[this.stackPointer++] = this.objectStack[19];
        this.objectStack[this.stackPointer++] = this.objectStack[20];
        break;
      }
      case 97: {
        this.intStack[this.stackPointer++] = 103;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 98: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        break;
      }
      case 99: {
        // Duplicates and pops into local 15, so local 15 takes the top object while the stack
        // keeps it. This differs from opcode 100, which removes it.
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        break;
      }
      case 100: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        break;
      }
      case 101: {
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        break;
      }
      case 102: {
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[18] = popped;
        break;
      }
      case 103: {
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 104: {
        this.intStack[this.stackPointer++] = 95;
        break;
      }
      case 105: {
        this.intStack[this.stackPointer++] = 55;
        break;
      }
      case 106: {
        this.intStack[this.stackPointer++] = 37;
        break;
      }
      case 107: {
        this.intStack[this.stackPointer++] = 27;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 108: {
        this.stackPointer--;
        // Java int division truncates toward zero: -7 / 2 gives -3. Integer.MIN_VALUE / -1 gives
        // Integer.MIN_VALUE, and a zero divisor throws ArithmeticException.
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 109: {
        this.intStack[this.stackPointer++] = 74;
        break;
      }
      case 110: {
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 111: {
        this.intStack[this.stackPointer++] = 107;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 112: {
        this.intStack[this.stackPointer++] = 50;
        break;
      }
      case 113: {
        this.intStack[this.stackPointer++] = 24;
        break;
      }
      case 114: {
        this.intStack[this.stackPointer++] = 65;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 115: {
        this.intStack[this.stackPointer++] = 69;
        break;
      }
      case 116: {
        // Adds 31 and duplicates the sum. Example: [1] becomes [32, 32].
        this.intStack[this.stackPointer++] = 31;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 117: {
        this.intStack[this.stackPointer++] = 6;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 118: {
        this.intStack[this.stackPointer++] = 3;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 119: {
        this.intStack[this.stackPointer++] = 38;
        break;
      }
      case 120: {
        this.intStack[this.stackPointer++] = 68;
        break;
      }
      case 121: {
        this.intStack[this.stackPointer++] = 25;
        break;
      }
      case 122: {
        this.intStack[this.stackPointer++] = 93;
        break;
      }
      case 123: {
        this.intStack[this.stackPointer++] = 72;
        break;
      }
      case 124: {
        this.stackPointer--;
        // Divides, then pops the quotient's slot and nulls its object entry, so two slots are
        // removed in total. A zero divisor throws before the pop.
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 125: {
        this.intStack[this.stackPointer++] = 89;
        break;
      }
      case 126: {
        this.intStack[this.stackPointer++] = 113;
        break;
      }
      case 127: {
        this.intStack[this.stackPointer++] = 67;
        break;
      }
      case 128: {
        this.intStack[this.stackPointer++] = 79;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 129: {
        // Replaces the int[] at the top with its length, written into the int entry of the same
        // slot after the reference is nulled. A non-int[] throws ClassCastException and null
        // throws NullPointerException; the slot has already been nulled when either happens.
        Object popped = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((int[]) popped).length;
        break;
      }
      case 130: {
        this.intStack[this.stackPointer++] = 119;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 131: {
        this.intStack[this.stackPointer++] = 92;
        break;
      }
      case 132: {
        this.intStack[this.stackPointer++] = 111;
        break;
      }
      case 133: {
        this.intStack[this.stackPointer++] = 79;
        break;
      }
      case 134: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 135: {
        this.intStack[this.stackPointer++] = 17;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 136: {
        // Pushes longOperand. The long array shares stackPointer with the other two arrays, so
        // this slot's int and object entries keep their previous contents.
        this.longStack[this.stackPointer++] = this.longOperand;
        break;
      }
      case 137: {
        // Long frame read. It copies the value at framePointer into longResult and advances the
        // framePointer that opcodes 9 and 22 share, so its position depends on the reads made
        // before it.
        this.longResult = this.longStack[framePointer++];
        break;
      }
      case 138: {
        // Peeks the top long and leaves stackPointer unchanged, so calling it twice in a row
        // yields the same value.
        this.longResult = this.longStack[this.stackPointer - 1];
        break;
      }
      case 139: {
        Object popped = this.objectStack[--stackPointer];
        // Moves the top object into local 14 and pushes int local 13 into the slot just freed.
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 140: {
        this.intStack[this.stackPointer++] = 10;
        break;
      }
      case 141: {
        // Keeps the top object and copies it into local 14, using the duplicate-and-pop idiom.
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        break;
      }
      case 142: {
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.intStack[this.stackPointer] = 1;
        this.stackPointer++;
        break;
      }
      case 143: {
        // Same store layout as opcode 84. Afterward it pushes object locals 13 and 14 into the two
        // lowest of the three freed slots.
        this.stackPointer -= 3;
        Object target = this.objectStack[this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        Object[] array = (Object[]) target;
        int idx = this.intStack[this.stackPointer + 1];
        Object value = this.objectStack[this.stackPointer + 2];
        this.objectStack[this.stackPointer + 2] = null;
        array[idx] = value;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 144: {
        this.intStack[this.stackPointer++] = 78;
        break;
      }
      case 145: {
        this.intStack[this.stackPointer++] = 43;
        break;
      }
      case 146: {
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 147: {
        // Duplicates the top, pops the copy into int local 13 and then pushes 2. Example: [9]
        // becomes [9, 2] with local 13 equal to 9.
        this.intStack[this.stackPointer++] = this.intStack[this.stackPointer - 2];
        this.intStack[13] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = 2;
        break;
      }
      case 148: {
        // Pops two ints and compares the deeper one with the upper one; here any difference sets
        // result to 1. Both slots count as removed afterward.
        this.stackPointer -= 2;
        this.result = this.intStack[stackPointer] != this.intStack[stackPointer + 1] ? 1 : 0;
        break;
      }
      case 149: {
        // Pushes int 10 and then object local 12 above it.
        this.intStack[this.stackPointer++] = 10;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 150: {
        // Remainder by 2 on the top, then that slot is popped, so the net effect is one fewer
        // slot. The computed value stays in the int array, above the new top.
        this.intStack[this.stackPointer++] = 2;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 151: {
        this.intStack[this.stackPointer++] = 4;
        break;
      }
      case 152: {
        this.intStack[this.stackPointer++] = 45;
        break;
      }
      case 153: {
        this.intStack[this.stackPointer++] = 71;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 154: {
        this.intStack[this.stackPointer++] = 75;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 155: {
        // Bitwise XOR of the top two. Example: [6, 3] becomes [5].
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] ^ this.intStack[this.stackPointer];
        break;
      }
      case 156: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        break;
      }
      case 157: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 158: {
        // XOR with 1 toggles the lowest bit. Example: 6 becomes 7, 7 becomes 6 and 0 becomes 1.
        this.intStack[this.stackPointer++] = 1;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] ^ this.intStack[this.stackPointer];
        break;
      }
      case 159: {
        this.intStack[this.stackPointer++] = 40;
        break;
      }
      case 160: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        break;
      }
      case 161: {
        this.intStack[this.stackPointer++] = 41;
        break;
      }
      case 162: {
        this.objectStack[this.stackPointer++] = this.objectStack[18];
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        break;
      }
      case 163: {
        // Pops and clears the top object, then pushes object locals 19 and 18, so the depth grows
        // by one with local 18 on top.
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[19];
        this.objectStack[this.stackPointer++] = this.objectStack[18];
        break;
      }
      case 164: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.objectStack[this.stackPointer++] = this.objectStack[19];
        break;
      }
      case 165: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 166: {
        // Pops two ints and sets result to 1 when the deeper one is smaller. Example: [3, 5] gives
        // 1, while [5, 5] and [6, 5] give 0.
        this.stackPointer -= 2;
        this.result = this.intStack[stackPointer] < this.intStack[stackPointer + 1] ? 1 : 0;
        break;
      }
      case 167: {
        this.intStack[this.stackPointer++] = this.intStack[13];
        this.intStack[this.stackPointer++] = 75;
        break;
      }
      case 168: {
        // Pops the top object and tests it for non-null; the popped slot is nulled either way.
        Object popped = this.objectStack[--this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        this.result = popped != null ? 1 : 0;
        break;
      }
      case 169: {
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 170: {
        // Array load: replaces the array below the index with the element it holds.
        this.stackPointer--;
        // The index comes from the int entry at stackPointer after the decrement, the slot just
        // above the array. The array slot then receives the element. A non-Object[] throws
        // ClassCastException, and the index slot's int entry is left as it is.
        Object array = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.objectStack[this.stackPointer - 1] = ((Object[]) array)[this.intStack[this.stackPointer]];
        break;
      }
      case 171: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 172: {
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        break;
      }
      case 173: {
        // Pops the top object into local 18 and the one below it into local 17. Opcode 187 pushes
        // local 17 and then local 18, so running 187 and then 173 leaves both locals unchanged.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[18] = popped;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        break;
      }
      case 174: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 175: {
        // Pops two objects, the top into local 16 and the next into local 13, and then pushes
        // local 16 back. The net effect is that the lower object is removed and local 16 holds the
        // former top.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 176: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 177: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 178: {
        // Pops an int into int local 13. It then pushes null and pops it into object local 14,
        // which clears that local. The depth drops by one overall.
        this.intStack[13] = this.intStack[--this.stackPointer];
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        break;
      }
      case 179: {
        this.intStack[this.stackPointer++] = 19;
        break;
      }
      case 180: {
        this.stackPointer -= 2;
        // Pops two ints and sets result to 1 when the deeper one is greater than or equal to the
        // upper one. Example: [5, 5] gives 1 and [4, 5] gives 0.
        this.result = this.intStack[stackPointer] >= this.intStack[stackPointer + 1] ? 1 : 0;
        break;
      }
      case 181: {
        this.objectStack[this.stackPointer++] = this.objectStack[18];
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 182: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 183: {
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        break;
      }
      case 184: {
        // Moves the top object into local 14, then replaces the object below it with that array's
        // length. Unlike opcode 129, it casts to Object[], so an int[] here throws
        // ClassCastException.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        popped = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((Object[]) popped).length;
        break;
      }
      case 185: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 186: {
        // Pushes local 15 and local 14, then pops local 14 straight back into local 17. The net
        // effect is one push of local 15 and a copy of local 14 into local 17.
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        break;
      }
      case 187: {
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        this.objectStack[this.stackPointer++] = this.objectStack[18];
        break;
      }
      case 188: {
        // Moves the top object into local 17, pushes it right back and puts int 10 above it, so
        // only local 17 and the new int differ afterward.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        this.intStack[this.stackPointer++] = 10;
        break;
      }
      case 189: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[18];
        break;
      }
      case 190: {
        this.intStack[14] = this.intStack[--stackPointer];
        break;
      }
      case 191: {
        this.intStack[this.stackPointer++] = 9;
        break;
      }
      case 192: {
        // Pops the top object and sets result to 1 only when it was null; the opposite test from
        // opcode 168.
        Object popped = this.objectStack[--this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        this.result = popped == null ? 1 : 0;
        break;
      }
      case 193: {
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 194: {
        this.intStack[this.stackPointer++] = 49;
        break;
      }
      case 195: {
        this.intStack[this.stackPointer++] = 56;
        break;
      }
      case 196: {
        this.intStack[this.stackPointer++] = this.intStack[15];
        this.intStack[this.stackPointer++] = 2;
        break;
      }
      case 197: {
        this.stackPointer--;
        // Bitwise AND of the top two. Example: [12, 10] becomes [8].
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] & this.intStack[this.stackPointer];
        break;
      }
      case 198: {
        this.intStack[this.stackPointer++] = 33;
        break;
      }
      case 199: {
        this.intStack[this.stackPointer++] = 121;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 200: {
        this.intStack[this.stackPointer++] = this.intStack[16];
        break;
      }
      case 201: {
        this.intStack[this.stackPointer++] = 110;
        break;
      }
      case 202: {
        this.intStack[this.stackPointer++] = this.intStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 203: {
        // Reference equality of the two top objects.
        this.stackPointer -= 2;
        // Compares references, not contents, so two distinct but equal objects give 0. Both slots
        // are nulled before result is set.
        Object popped1 = this.objectStack[stackPointer];
        this.objectStack[stackPointer] = null;
        Object popped = this.objectStack[stackPointer + 1];
        this.objectStack[stackPointer + 1] = null;
        this.result = popped == popped1 ? 1 : 0;
        break;
      }
      case 204: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 205: {
        this.intStack[this.stackPointer++] = 1;
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 206: {
        this.intStack[16] = this.intStack[--this.stackPointer];
        break;
      }
      case 207: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = null;
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 208: {
        this.intStack[this.stackPointer++] = 57;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 209: {
        this.intStack[this.stackPointer++] = 44;
        break;
      }
      case 210: {
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        // Pushes object local 12 and then duplicates it, so two slots hold the same reference.
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        break;
      }
      case 211: {
        this.intStack[this.stackPointer++] = 5;
        break;
      }
      case 212: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 213: {
        this.objectStack[this.stackPointer++] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 214: {
        this.intStack[this.stackPointer++] = this.intStack[13];
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 215: {
        this.intStack[this.stackPointer++] = 2;
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 216: {
        this.intStack[this.stackPointer++] = 28;
        break;
      }
      case 217: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 218: {
        this.intStack[this.stackPointer++] = 8;
        break;
      }
      case 219: {
        this.intStack[this.stackPointer++] = 54;
        break;
      }
      case 220: {
        // Copies the top int into result without popping it, unlike opcode 11.
        this.result = this.intStack[this.stackPointer - 1];
        break;
      }
      case 221: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 222: {
        // Sets int local 13 to 1 through a push and a pop, so the depth is the same after the
        // call.
        this.intStack[this.stackPointer++] = 1;
        this.intStack[13] = this.intStack[--this.stackPointer];
        break;
      }
      case 223: {
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 224: {
        this.intStack[this.stackPointer++] = 13;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 225: {
        this.intStack[this.stackPointer++] = 75;
        break;
      }
      case 226: {
        this.intStack[this.stackPointer++] = 0;
        this.intStack[13] = this.intStack[--this.stackPointer];
        break;
      }
      case 227: {
        this.intStack[this.stackPointer++] = 27;
        break;
      }
      case 228: {
        this.intStack[this.stackPointer++] = 65;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 229: {
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 230: {
        this.intStack[this.stackPointer++] = 51;
        break;
      }
      case 231: {
        // Pops into int local 14 and then sets int local 13 to 0. The depth drops by one.
        this.intStack[14] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = 0;
        this.intStack[13] = this.intStack[--this.stackPointer];
        break;
      }
      case 232: {
        this.intStack[this.stackPointer++] = 49;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 233: {
        this.intStack[this.stackPointer++] = 61;
        break;
      }
      case 234: {
        this.intStack[this.stackPointer++] = 83;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 235: {
        this.intStack[this.stackPointer++] = 11;
        break;
      }
      case 236: {
        this.intStack[this.stackPointer++] = 101;
        break;
      }
      case 237: {
        this.intStack[this.stackPointer++] = 34;
        break;
      }
      case 238: {
        this.intStack[this.stackPointer++] = 19;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 239: {
        this.intStack[this.stackPointer++] = 27;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 240: {
        this.intStack[this.stackPointer++] = 115;
        break;
      }
      case 241: {
        this.intStack[this.stackPointer++] = 73;
        break;
      }
      case 242: {
        this.intStack[this.stackPointer++] = 91;
        break;
      }
      case 243: {
        // Sets int local 13 to 0 and then pushes int local 14.
        this.intStack[this.stackPointer++] = 0;
        this.intStack[13] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 244: {
        this.intStack[this.stackPointer++] = 11;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 245: {
        this.intStack[this.stackPointer++] = 42;
        break;
      }
      case 246: {
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((int[]) popped).length;
        this.objectStack[--stackPointer] = null;
        break;
      }
      case 247: {
        this.intStack[this.stackPointer++] = 5;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 248: {
        this.intStack[this.stackPointer++] = 123;
        break;
      }
      case 249: {
        this.intStack[14] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 250: {
        this.intStack[13] = this.intStack[--stackPointer];
        this.intStack[stackPointer++] = this.intStack[14];
        break;
      }
      case 251: {
        this.intStack[this.stackPointer++] = 7;
        break;
      }
      case 252: {
        this.intStack[this.stackPointer++] = 4;
        this.intStack[this.stackPointer++] = 3;
        this.stackPointer--;
        // Computes 4 >> 3, which is 0, so the net effect is a single push of 0.
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] >> this.intStack[this.stackPointer];
        break;
      }
      case 253: {
        // Sets int local 17 to 1 without changing the depth.
        this.intStack[this.stackPointer++] = 1;
        this.intStack[17] = this.intStack[--stackPointer];
        break;
      }
      case 254: {
        this.intStack[this.stackPointer++] = 117;
        break;
      }
      case 255: {
        this.intStack[this.stackPointer++] = 0;
        this.intStack[17] = this.intStack[--stackPointer];
        break;
      }
      case 256: {
        this.intStack[this.stackPointer++] = this.intStack[17];
        break;
      }
      case 257: {
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[18] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 258: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.intStack[this.stackPointer++] = this.intStack[16];
        break;
      }
      case 259: {
        this.intStack[this.stackPointer++] = 121;
        break;
      }
      case 260: {
        this.intStack[this.stackPointer++] = 35;
        break;
      }
      case 261: {
        this.intStack[this.stackPointer++] = 14;
        break;
      }
      case 262: {
        this.intStack[this.stackPointer++] = 1;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 263: {
        this.intStack[this.stackPointer++] = 61;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 264: {
        this.intStack[this.stackPointer++] = 49;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 265: {
        this.intStack[this.stackPointer++] = 80;
        break;
      }
      case 266: {
        this.intStack[this.stackPointer++] = 37;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 267: {
        this.intStack[this.stackPointer++] = 31;
        break;
      }
      case 268: {
        this.intStack[this.stackPointer++] = 65;
        break;
      }
      case 269: {
        this.intStack[13] = this.intStack[--stackPointer];
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 270: {
        this.intStack[this.stackPointer++] = 58;
        break;
      }
      case 271: {
        this.intStack[this.stackPointer++] = 63;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 272: {
        this.intStack[this.stackPointer++] = 46;
        break;
      }
      case 273: {
        this.intStack[this.stackPointer++] = 33;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 274: {
        this.intStack[this.stackPointer++] = 87;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 275: {
        this.intStack[this.stackPointer++] = this.intStack[15];
        break;
      }
      case 276: {
        // Pops into int local 15, which is read back by opcodes 196, 275, 330, 441 and 455.
        this.intStack[15] = this.intStack[--this.stackPointer];
        break;
      }
      case 277: {
        // Computes 2 + 3, so the net effect is a single push of 5.
        this.intStack[this.stackPointer++] = 2;
        this.intStack[this.stackPointer++] = 3;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 278: {
        this.intStack[this.stackPointer++] = 1;
        this.intStack[15] = this.intStack[--this.stackPointer];
        break;
      }
      case 279: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 280: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 281: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 282: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 283: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 284: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 285: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 286: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 287: {
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 288: {
        this.intStack[this.stackPointer++] = 27;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 289: {
        this.intStack[this.stackPointer++] = 29;
        break;
      }
      case 290: {
        this.intStack[this.stackPointer++] = 109;
        break;
      }
      case 291: {
        this.intStack[this.stackPointer++] = 69;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 292: {
        this.intStack[this.stackPointer++] = 71;
        break;
      }
      case 293: {
        this.intStack[this.stackPointer++] = 23;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 294: {
        this.intStack[this.stackPointer++] = 76;
        break;
      }
      case 295: {
        this.intStack[this.stackPointer++] = 83;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 296: {
        this.intStack[this.stackPointer++] = 83;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 297: {
        this.intStack[this.stackPointer++] = this.intStack[14];
        // Copies int local 14 into int local 13 through a push and a pop; the depth is unchanged.
        this.intStack[13] = this.intStack[--stackPointer];
        break;
      }
      case 298: {
        this.intStack[this.stackPointer++] = 62;
        break;
      }
      case 299: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 300: {
        this.intStack[this.stackPointer++] = 6;
        break;
      }
      case 301: {
        this.intStack[this.stackPointer++] = 12;
        break;
      }
      case 302: {
        this.intStack[this.stackPointer++] = 26;
        break;
      }
      case 303: {
        this.intStack[this.stackPointer++] = 71;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 304: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        // Pushes object local 15 and then the int -1 one slot above it.
        this.intStack[this.stackPointer++] = -1;
        break;
      }
      case 305: {
        this.stackPointer -= 2;
        // Pops two ints and sets result to 1 when they are equal; opposite of opcode 148.
        this.result = this.intStack[stackPointer] == this.intStack[stackPointer + 1] ? 1 : 0;
        break;
      }
      case 306: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.intStack[stackPointer++] = -1;
        break;
      }
      case 307: {
        this.intStack[this.stackPointer++] = 5;
        break;
      }
      case 308: {
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        // Adds the top two and then pops the slot holding the sum, so the depth drops by two and
        // only the object entry of that slot is nulled.
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 309: {
        this.intStack[this.stackPointer++] = 91;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 310: {
        this.intStack[this.stackPointer++] = 88;
        break;
      }
      case 311: {
        this.intStack[this.stackPointer++] = 75;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 312: {
        this.intStack[this.stackPointer++] = 93;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 313: {
        this.intStack[this.stackPointer++] = 21;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 314: {
        this.intStack[this.stackPointer++] = 117;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 315: {
        this.intStack[this.stackPointer++] = 16;
        break;
      }
      case 316: {
        this.intStack[this.stackPointer++] = 85;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 317: {
        this.intStack[this.stackPointer++] = 5;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 318: {
        this.intStack[this.stackPointer++] = 17;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 319: {
        this.intStack[this.stackPointer++] = 51;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 320: {
        this.intStack[this.stackPointer++] = 40;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 321: {
        this.intStack[this.stackPointer++] = 9;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 322: {
        this.intStack[this.stackPointer++] = 33;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 323: {
        this.intStack[this.stackPointer++] = 81;
        break;
      }
      case 324: {
        this.intStack[this.stackPointer++] = 37;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 325: {
        this.intStack[this.stackPointer++] = 83;
        break;
      }
      case 326: {
        this.intStack[this.stackPointer++] = 117;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 327: {
        // Byte array load into the int stack.
        this.stackPointer--;
        // The byte is sign-extended when widened to int. Example: a stored byte of -1 becomes the
        // int -1; following this with opcode 329 gives 255.
        Object array = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((byte[]) array)[this.intStack[this.stackPointer]];
        break;
      }
      case 328: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 329: {
        this.intStack[this.stackPointer++] = 255;
        this.stackPointer--;
        // Keeps the low eight bits. Example: -1 becomes 255 and 300 becomes 44.
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] & this.intStack[this.stackPointer];
        break;
      }
      case 330: {
        this.intStack[this.stackPointer++] = this.intStack[15];
        this.intStack[this.stackPointer++] = 255;
        break;
      }
      case 331: {
        // Copies the top object into local 13 while keeping it on the stack, then pushes int 1
        // above it.
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 332: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 333: {
        this.intStack[this.stackPointer++] = this.intStack[14];
        this.intStack[this.stackPointer++] = 20222;
        break;
      }
      case 334: {
        this.intStack[this.stackPointer++] = this.intStack[15];
        this.intStack[this.stackPointer++] = 26547;
        break;
      }
      case 335: {
        this.stackPointer--;
        // Turns [a, b, c] into [a << (b | c)]. Java uses only the low five bits of the shift
        // distance. Example: [1, 2, 1] gives 8, and [1, 32, 0] gives 1.
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] | this.intStack[this.stackPointer];
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] = this.intStack[this.stackPointer - 1] << this.intStack[this.stackPointer];
        break;
      }
      case 336: {
        this.intStack[this.stackPointer++] = 115;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 337: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 338: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 339: {
        this.intStack[this.stackPointer++] = 18;
        break;
      }
      case 340: {
        // Pops the top object into local 14 and the next into local 13, then pushes local 14 back.
        // The lower object is dropped.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 341: {
        this.intStack[this.stackPointer++] = 119;
        break;
      }
      case 342: {
        this.objectStack[--stackPointer] = null;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 343: {
        this.intStack[this.stackPointer++] = 66;
        break;
      }
      case 344: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 345: {
        this.intStack[this.stackPointer++] = 7;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 346: {
        this.intStack[this.stackPointer++] = 85;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 347: {
        this.intStack[this.stackPointer++] = 27;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 348: {
        this.intStack[this.stackPointer++] = 111;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 349: {
        this.intStack[this.stackPointer++] = 52;
        break;
      }
      case 350: {
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.intStack[this.stackPointer++] = 1;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 351: {
        this.stackPointer -= 3;
        Object target = this.objectStack[this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        Object[] array = (Object[]) target;
        int idx = this.intStack[this.stackPointer + 1];
        Object value = this.objectStack[this.stackPointer + 2];
        this.objectStack[this.stackPointer + 2] = null;
        array[idx] = value;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 352: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.intStack[this.stackPointer++] = 2;
        break;
      }
      case 353: {
        this.intStack[this.stackPointer++] = 0;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 354: {
        this.stackPointer -= 3;
        Object target = this.objectStack[this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        Object[] array = (Object[]) target;
        int idx = this.intStack[this.stackPointer + 1];
        Object value = this.objectStack[this.stackPointer + 2];
        this.objectStack[this.stackPointer + 2] = null;
        array[idx] = value;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 355: {
        this.intStack[13] = this.intStack[--stackPointer];
        this.intStack[this.stackPointer++] = 2;
        break;
      }
      case 356: {
        this.intStack[this.stackPointer++] = 78;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 357: {
        this.intStack[this.stackPointer++] = 9;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 358: {
        this.intStack[this.stackPointer++] = 2;
        this.intStack[this.stackPointer++] = 4;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
        break;
      }
      case 359: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 360: {
        this.intStack[this.stackPointer++] = 3;
        break;
      }
      case 361: {
        Object popped = this.objectStack[this.stackPointer - 1];
        this.objectStack[this.stackPointer - 1] = null;
        this.intStack[this.stackPointer - 1] = ((int[]) popped).length;
        // Takes the int[] length and narrows it to a byte. Example: a length of 300 gives 44 and a
        // length of 200 gives -56.
        this.intStack[this.stackPointer - 1] = (byte) this.intStack[this.stackPointer - 1];
        break;
      }
      case 362: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 363: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 364: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 365: {
        this.intStack[this.stackPointer++] = 4;
        this.intStack[this.stackPointer++] = 4;
        break;
      }
      case 366: {
        this.stackPointer--;
        // Subtracts the upper int from the deeper one and then pops the slot holding the
        // difference, so the depth drops by two.
        this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 367: {
        this.intStack[this.stackPointer++] = 53;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 368: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.intStack[this.stackPointer++] = 1;
        // Pops into int local 14 and then sets int local 13 to 1.
        this.intStack[13] = this.intStack[--stackPointer];
        break;
      }
      case 369: {
        this.intStack[this.stackPointer++] = 67;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 370: {
        this.intStack[14] = this.intStack[--stackPointer];
        this.intStack[this.stackPointer++] = 1;
        this.intStack[15] = this.intStack[--stackPointer];
        break;
      }
      case 371: {
        this.intStack[this.stackPointer++] = 0;
        this.intStack[15] = this.intStack[--stackPointer];
        break;
      }
      case 372: {
        this.intStack[this.stackPointer++] = 5;
        this.stackPointer--;
        // Shifts the top left by 5 and then pops that slot, so the depth is unchanged and the
        // shifted value is left above the new top.
        this.intStack[this.stackPointer - 1] <<= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 373: {
        this.intStack[this.stackPointer++] = 83;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 374: {
        this.intStack[this.stackPointer++] = 111;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 375: {
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 376: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        // Moves the top object into local 14 and then clears local 13 by pushing and popping null.
        // The depth drops by one.
        this.objectStack[this.stackPointer++] = null;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 377: {
        // Sets object local 13 to null through a push and a pop, leaving the depth unchanged.
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        break;
      }
      case 378: {
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 379: {
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        break;
      }
      case 380: {
        this.intStack[this.stackPointer++] = 30;
        break;
      }
      case 381: {
        this.intStack[this.stackPointer++] = 35;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 382: {
        this.intStack[this.stackPointer++] = 99;
        break;
      }
      case 383: {
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 384: {
        this.intStack[this.stackPointer++] = 70;
        break;
      }
      case 385: {
        this.intStack[this.stackPointer++] = 109;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 386: {
        this.intStack[this.stackPointer++] = 5;
        this.intStack[this.stackPointer++] = 3;
        this.stackPointer--;
        // Computes 5 * 3, so the net effect is a single push of 15.
        this.intStack[this.stackPointer - 1] *= this.intStack[this.stackPointer];
        break;
      }
      case 387: {
        this.objectStack[this.stackPointer++] = null;
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 388: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 389: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 390: {
        this.intStack[this.stackPointer++] = 32;
        break;
      }
      case 391: {
        // Pushes object local 14 as the value first, so the stack only has to hold the array and
        // index beforehand. It then stores as opcode 84 does and pushes object local 12.
        this.objectStack[stackPointer++] = this.objectStack[14];
        this.stackPointer -= 3;
        Object target = this.objectStack[this.stackPointer];
        this.objectStack[this.stackPointer] = null;
        Object[] array = (Object[]) target;
        int idx = this.intStack[this.stackPointer + 1];
        Object value = this.objectStack[this.stackPointer + 2];
        this.objectStack[this.stackPointer + 2] = null;
        array[idx] = value;
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        break;
      }
      case 392: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 393: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        break;
      }
      case 394: {
        this.intStack[this.stackPointer++] = 35;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 395: {
        this.intStack[this.stackPointer++] = 105;
        break;
      }
      case 396: {
        this.intStack[this.stackPointer++] = 55;
        this.intStack[this.stackPointer++] = 0;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] /= this.intStack[this.stackPointer];
        break;
      }
      case 397: {
        this.intStack[this.stackPointer++] = 57;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 398: {
        this.intStack[this.stackPointer++] = 76;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 399: {
        this.intStack[this.stackPointer++] = 125;
        break;
      }
      case 400: {
        this.intStack[this.stackPointer++] = 25;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 401: {
        this.intStack[this.stackPointer++] = 81;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 402: {
        this.intStack[this.stackPointer++] = 69;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 403: {
        this.intStack[this.stackPointer++] = 5;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] -= this.intStack[this.stackPointer];
        this.objectStack[--this.stackPointer] = null;
        break;
      }
      case 404: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 405: {
        this.objectStack[this.stackPointer++] = this.objectStack[21];
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 406: {
        this.intStack[this.stackPointer++] = 81;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 407: {
        this.intStack[this.stackPointer++] = 1;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 408: {
        this.intStack[this.stackPointer++] = 86;
        break;
      }
      case 409: {
        this.intStack[this.stackPointer++] = 29;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 410:
        this.intStack[this.stackPointer++] = 1;
        this.intStack[14] = this.intStack[--this.stackPointer];
        break;
      case 411: {
        this.intStack[this.stackPointer++] = 2;
        this.intStack[this.stackPointer++] = 5;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] %= this.intStack[this.stackPointer];
        break;
      }
      case 412: {
        this.intStack[this.stackPointer++] = 0;
        this.intStack[14] = this.intStack[--stackPointer];
        break;
      }
      case 413: {
        this.intStack[13] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 414: {
        this.intStack[14] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = this.intStack[13];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 415: {
        this.intStack[this.stackPointer++] = 33;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 416: {
        this.intStack[this.stackPointer++] = 94;
        break;
      }
      case 417: {
        this.intStack[15] = this.intStack[--this.stackPointer];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 418: {
        this.intStack[15] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 419: {
        this.intStack[this.stackPointer++] = 73;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 420: {
        this.intStack[this.stackPointer++] = 55;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 421: {
        // Long addition followed by a three-way comparison into the int stack.
        this.stackPointer--;
        // Example: longs [10, 4, 6] become 4 + 6 = 10, compared with 10, which gives 0. The result
        // lands in the int entry of the lowest slot, whose long entry still holds 10, and the
        // depth drops by two.
        this.longStack[this.stackPointer - 1] += this.longStack[this.stackPointer];
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] = this.longStack[this.stackPointer - 1] < this.longStack[this.stackPointer] ? -1 : this.longStack[this.stackPointer - 1] == this.longStack[this.stackPointer] ? 0 : 1;
        break;
      }
      case 422: {
        // Pops the top int and sets result to 1 only for a negative value. This matches the -1
        // that opcodes 421 and 424 produce.
        this.result = this.intStack[--stackPointer] < 0 ? 1 : 0;
        break;
      }
      case 423: {
        this.intStack[this.stackPointer++] = 90;
        break;
      }
      case 424: {
        // Long subtraction followed by a three-way comparison into the int stack.
        this.stackPointer--;
        // Example: longs [1, 5, 3] become 5 - 3 = 2, compared with 1. Since 1 < 2, the int entry
        // of the lowest slot gets -1.
        this.longStack[this.stackPointer - 1] -= this.longStack[this.stackPointer];
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] = this.longStack[this.stackPointer - 1] < this.longStack[this.stackPointer] ? -1 : this.longStack[this.stackPointer - 1] == this.longStack[this.stackPointer] ? 0 : 1;
        break;
      }
      case 425: {
        this.objectStack[this.stackPointer++] = null;
        // Sets object local 15 to null through a push and a pop.
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        break;
      }
      case 426:
        this.intStack[this.stackPointer++] = 55;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      case 427: {
        this.intStack[this.stackPointer++] = 123;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 428: {
        this.intStack[13] = this.intStack[--stackPointer];
        this.objectStack[this.stackPointer++] = null;
        break;
      }
      case 429: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 430: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 431: {
        this.intStack[this.stackPointer++] = 77;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 432: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 433: {
        this.intStack[this.stackPointer++] = 20;
        break;
      }
      case 434: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 435: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[13] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 436: {
        this.intStack[this.stackPointer++] = 31;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 437: {
        this.intStack[this.stackPointer++] = 11;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 438: {
        this.intStack[this.stackPointer++] = 29;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 439: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 440: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        break;
      }
      case 441: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.intStack[this.stackPointer++] = this.intStack[15];
        break;
      }
      case 442: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 443: {
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        break;
      }
      case 444: {
        // Duplicates the top, pops the copy into local 17 and duplicates again. Example: [A]
        // becomes [A, A] with local 17 equal to A.
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        break;
      }
      case 445: {
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        break;
      }
      case 446: {
        this.intStack[15] = this.intStack[--this.stackPointer];
        this.intStack[this.stackPointer++] = 0;
        this.intStack[13] = this.intStack[--this.stackPointer];
        break;
      }
      case 447: {
        // Pushes local 17, duplicates it and pops the copy into local 18. The net effect is one
        // push of local 17, with local 18 now equal to it.
        this.objectStack[this.stackPointer++] = this.objectStack[17];
        this.objectStack[this.stackPointer++] = this.objectStack[this.stackPointer - 2];
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[18] = popped;
        break;
      }
      case 448: {
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 449: {
        this.intStack[this.stackPointer++] = 98;
        break;
      }
      case 450: {
        this.intStack[this.stackPointer++] = 95;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 451: {
        this.intStack[this.stackPointer++] = 84;
        break;
      }
      case 452: {
        // Pops into int local 14, then pushes object local 12 and that same int, the
        // array-then-index layout.
        this.intStack[14] = this.intStack[--stackPointer];
        this.objectStack[this.stackPointer++] = this.objectStack[12];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 453: {
        this.intStack[this.stackPointer++] = this.intStack[14];
        this.intStack[this.stackPointer++] = 1;
        break;
      }
      case 454: {
        this.intStack[this.stackPointer++] = 25;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 455: {
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        this.objectStack[this.stackPointer++] = this.objectStack[14];
        this.intStack[this.stackPointer++] = this.intStack[15];
        break;
      }
      case 456: {
        this.intStack[this.stackPointer++] = 95;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 457: {
        this.objectStack[this.stackPointer++] = this.objectStack[15];
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 458: {
        this.intStack[this.stackPointer++] = 107;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 459: {
        this.intStack[this.stackPointer++] = 98;
        this.intStack[this.stackPointer++] = 0;
        break;
      }
      case 460: {
        this.intStack[this.stackPointer++] = 47;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 461: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[15] = popped;
        this.intStack[this.stackPointer++] = this.intStack[14];
        break;
      }
      case 462: {
        this.intStack[this.stackPointer++] = 3;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 463: {
        this.intStack[this.stackPointer++] = 123;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 464: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[16] = popped;
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 465: {
        this.intStack[this.stackPointer++] = 15;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 466: {
        // Reads the long array at index 14, a long local independent of int local 14 and object
        // local 14.
        this.longStack[this.stackPointer++] = this.longStack[14];
        break;
      }
      case 467: {
        this.intStack[this.stackPointer++] = 63;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 468: {
        this.intStack[this.stackPointer++] = 1;
        this.intStack[this.stackPointer++] = this.intStack[13];
        break;
      }
      case 469: {
        this.intStack[this.stackPointer++] = 59;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 470: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[14] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 471: {
        Object popped = this.objectStack[--stackPointer];
        this.objectStack[stackPointer] = null;
        this.objectStack[17] = popped;
        this.objectStack[this.stackPointer++] = this.objectStack[13];
        break;
      }
      case 472: {
        this.intStack[this.stackPointer++] = 1;
        this.intStack[14] = this.intStack[--this.stackPointer];
        this.objectStack[this.stackPointer++] = this.objectStack[16];
        break;
      }
      case 473: {
        this.intStack[this.stackPointer++] = 19;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 474: {
        this.intStack[this.stackPointer++] = 41;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        this.intStack[this.stackPointer] = this.intStack[this.stackPointer - 1];
        this.stackPointer++;
        break;
      }
      case 475: {
        this.intStack[this.stackPointer++] = 5;
        this.stackPointer--;
        this.intStack[this.stackPointer - 1] += this.intStack[this.stackPointer];
        break;
      }
      case 476: {
        this.stackPointer--;
        // Multiplies the top two, wrapping on overflow. Example: [6, 7] becomes [42].
        this.intStack[this.stackPointer - 1] *= this.intStack[this.stackPointer];
        break;
      }
      default:
        // Leaves all state untouched. Opcode 0 has no case, so it lands here and returns 0, which
        // looks the same as a handled opcode.
        return opcode;
    }
    return 0;
  }

  /**
   * Int entries. Indices 13 to 17 act as int locals, separate from the object and long entries at
   * the same indices.
   */
  private final int[] intStack = new int[23];
  private final long[] longStack = new long[23];
  /**
   * Object entries. Indices 12 to 22 act as object locals. Only object pops null out what they
   * remove.
   */
  private final Object[] objectStack = new Object[23];
  /**
   * Next free slot, shared by all three arrays. Each push writes only one array at this index.
   */
  private int stackPointer;
  /**
   * Starts at 0, is set only by opcode 8, and advances on each frame read by opcodes 9, 22 and
   * 137.
   */
  private int framePointer;


}
