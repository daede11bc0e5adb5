/*
 * Answers whether an RSA key size or a cipher transformation string belongs to one of two fixed
 * sets filled once by the static initializer. One of the four names is built at runtime by
 * decodeString. decodeString maps characters through methods that are looked up once via
 * DynamicClasses and cached by integer key, then it can rotate, reverse and shift the result. The
 * step and counter fields are static, shared by every call and rewritten on each one, and every
 * assignment keeps them in 0..127 through % 128.
 */
package o;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public final class RsaSupport {
    /**
     * Character table that decodeString reads from; initSymbols sets it to an empty array.
     */
    private static char[] symbols;
    /**
     * Supplies the per-byte deltas that decodeName subtracts.
     */
    public static final byte[] emptyBytes = {
    };
    public static final int mask = 157;
    private static int stepA = 0;
    private static int stepB = 1;
    private static int counterA = 0;
    private static int counterB = 1;
    /**
     * RSA key sizes in bits that isSupportedKeySize accepts.
     */
    private static Set<Integer> knownCodes;
    /**
     * Transformation strings in algorithm/mode/padding form, matched exactly by
     * isSupportedTransformation.
     */
    private static Set<String> knownNames;

    static {
        // Must run before the decodeString call below, because decodeString reads symbols.
        initSymbols();

        knownCodes = new HashSet<>();
        knownNames = new HashSet<>();

        knownCodes.add(1024);
        knownCodes.add(2048);
        knownCodes.add(3072);
        knownCodes.add(4096);

        knownNames.add("RSA/NONE/PKCS1Padding");
        knownNames.add("RSA/NONE/OAEPPadding");
        // decodeString returns nothing; it writes its string into slot 0 of this one-element
        // array.
        Object[] decoded = new Object[1];
        decodeString(true, new int[0], new byte[]{(byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 1, (byte) 0, (byte) 1, (byte) 1}, decoded);
        // intern affects only identity: HashSet.contains compares with equals, so lookups behave
        // the same without it.
        knownNames.add(((String) decoded[0]).intern());
        knownNames.add("RSA/ECB/OAEPPadding");
        counterB = (counterA + 31) % 128;
        int parity = (counterA + 31) % 2;
    }

    /**
     * Boxes keySize and tests it against the four stored sizes. For example, 2048 returns true and
     * 1536 returns false. The counter updates around the lookup do not change the returned value.
     */
    public static boolean isSupportedKeySize(int keySize) {
        counterB = (counterA + 45) % 128;
        int parity = (counterA + 45) % 2;
        boolean contains = knownCodes.contains(keySize);
        counterA = (counterB + 53) % 128;
        int parityAfter = (counterB + 53) % 2;
        return contains;
    }

    public static boolean isSupportedTransformation(String transformation) {
        // Even sums select marker 10 and odd sums select 59, so the branch taken depends on the
        // shared counterA from earlier calls.
        int step = counterA + 115;
        counterB = step % 128;
        int marker = (step % 2 == 0) ? 10 : 59;

        boolean contains;
        if (marker != 59) {
            boolean found = knownNames.contains(transformation);
            int never = 5 / 0;
            contains = found;
        } else {
            // Case-sensitive equals match: "RSA/ECB/OAEPPadding" is found, "rsa/ecb/oaeppadding"
            // is not, and HashSet.contains(null) returns false.
            contains = knownNames.contains(transformation);
        }

        counterA = (counterB + 37) % 128;
        int parity = (counterB + 37) % 2;
        return contains;
    }

    // Rebuilds a string from the symbol table: optional per-char mapping, rotation, reversal and shift.
    private static void decodeString(boolean reverse, int[] params, byte[] flags, Object[] out) {
        try {
            IndexHolder holder = new IndexHolder();
            // params holds offset, length, shift and rotation in slots 0 to 3, so it needs at
            // least four entries.
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] source = symbols;
            // When a table exists, every symbol is first passed through the method cached under
            // -2141460525, and the mapped copy replaces the source.
            if (source != null) {
                int count = source.length;
                char[] mapped = new char[count];

                for (int position = 0; position < count; ++position) {
                    stepA = (stepB + 73) % 128;
                    int parity = (stepB + 73) % 2;
                    char symbol = source[position];
                    char converted;
                    try {
                        Object[] args = {(int) symbol};
                        // On a cache miss the class is loaded, the method is looked up and stored,
                        // so each lookup happens only once per key. Arguments such as
                        // View.MeasureSpec.makeMeasureSpec(0, 0) and Color.argb(0, 0, 0, 0)
                        // evaluate to 0.
                        Object method = DynamicClasses.methodCache.get(-2141460525);
                        if (method == null) {
                            long uptime = SystemClock.elapsedRealtime();
                            method = ((Class) DynamicClasses.loadClass((uptime < 0L ? -1
                                    : uptime == 0L ? 0 : 1) + 43,
                                    (char) View.MeasureSpec.makeMeasureSpec(0, 0), 6351 - Color.argb(0, 0, 0, 0)))
                                    .getMethod("", int.class);
                            DynamicClasses.methodCache.put(-2141460525, method);
                        }
                        converted = (Character) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        // Method.invoke wraps the invoked method's exception in an
                        // InvocationTargetException, so the cause is rethrown to surface the real
                        // failure.
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw failure;
                    }
                    mapped[position] = converted;
                }

                source = mapped;
            }

            char[] chars = new char[length];
            // Copies the window from offset to offset+length; if the window runs past the table's
            // end, an exception is thrown and sneakyThrow rethrows it.
            System.arraycopy(source, offset, chars, 0, length);
            if (flags != null) {
                char[] decoded = new char[length];
                holder.index = 0;
                char previous = 0;

                // Each position's flag picks one of two cached methods. Both receive the current
                // character and the previously decoded one, which starts at 0, so every output
                // depends on the one before it.
                while (holder.index < length) {
                    stepB = (stepA + 59) % 128;
                    int loopParity = (stepA + 59) % 2;
                    if (flags[holder.index] == 1) {
                        int target = holder.index;
                        char current = chars[holder.index];
                        char converted;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicClasses.methodCache.get(-349069601);
                            if (method == null) {
                                float minVolume = AudioTrack.getMinVolume();
                                Class owner = (Class) DynamicClasses.loadClass(11
                                        - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1),
                                        (char) (58743 - (ViewConfiguration.getPressedStateDuration() >> 16)),
                                        TextUtils.getTrimmedLength("") + 487);
                                byte firstSeed = 0;
                                byte secondSeed = firstSeed;
                                Object[] name = new Object[1];
                                decodeName(firstSeed, secondSeed, secondSeed, name);
                                method = owner.getMethod((String) name[0], int.class, int.class);
                                DynamicClasses.methodCache.put(-349069601, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw failure;
                        }
                        decoded[target] = converted;
                        stepB = (stepA + 71) % 128;
                        int branchParity = (stepA + 71) % 2;
                    } else {
                        int target = holder.index;
                        char current = chars[holder.index];
                        char converted;
                        try {
                            Object[] args = new Object[2];
                            args[1] = (int) previous;
                            args[0] = (int) current;
                            Object method = DynamicClasses.methodCache.get(-738504096);
                            if (method == null) {
                                method = ((Class) DynamicClasses.loadClass(16 - KeyEvent.getDeadChar(0, 0),
                                        (char) (android.os.Process.getThreadPriority(0) + 20 >> 6),
                                        6041 - (ViewConfiguration.getEdgeSlop() >> 16)))
                                        .getMethod("", int.class, int.class);
                                DynamicClasses.methodCache.put(-738504096, method);
                            }
                            converted = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable failure) {
                            Throwable cause = failure.getCause();
                            if (cause != null) {
                                throw cause;
                            }

                            throw failure;
                        }
                        decoded[target] = converted;
                    }

                    // Chaining uses the decoded character, not the raw input character.
                    previous = decoded[holder.index];
                    try {
                        // The loop body never increments holder.index itself, so the loop only
                        // ends if this invoked method advances the holder.
                        Object[] args = new Object[2];
                        args[1] = holder;
                        args[0] = holder;
                        Object method = DynamicClasses.methodCache.get(-434231466);
                        if (method == null) {
                            long cpuTime = android.os.Process.getElapsedCpuTime();
                            int classId = 52 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1);
                            char classKey = (char) (-16725272 - Color.rgb(0, 0, 0));
                            long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                            method = ((Class) DynamicClasses.loadClass(classId, classKey,
                                    5730 - (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1)))
                                    .getMethod("", Object.class, Object.class);
                            DynamicClasses.methodCache.put(-434231466, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }

                        throw failure;
                    }
                }

                chars = decoded;
            }

            // Rotates left by rotation places. For example, "abcde" with rotation 2 gives split 3,
            // and the two copies produce "cdeab". A rotation larger than length makes split
            // negative, and arraycopy then throws.
            if ((rotation > 0)) {
                stepB = (stepA + 23) % 128;
                int rotateParity = (stepA + 23) % 2;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
                stepA = (stepB + 89) % 128;
                int rotateParityEnd = (stepB + 89) % 2;
            }

            if (reverse) {
                char[] reversed = new char[length];
                holder.index = 0;

                while ((holder.index < length)) {
                    stepB = (stepA + 63) % 128;
                    int reverseParity = (stepA + 63) % 2;
                    if (reverseParity == 0) {
                        reversed[holder.index] = chars[(length % holder.index) << 0];
                        holder.index /= 0;
                    } else {
                        // Mirrors position i to length-1-i, so "cdeab" becomes "baedc".
                        reversed[holder.index] = chars[length - holder.index - 1];
                        holder.index++;
                    }
                }

                chars = reversed;
            }

            // Subtracts params[2], which equals shift, from every character. For example, 'd'
            // shifted by 3 becomes 'a'.
            if ((shift > 0)) {
                stepB = (stepA + 39) % 128;
                int shiftParity = (stepA + 39) % 2;
                holder.index = 0;
                stepB = (stepA + 73) % 128;
                int shiftParityEnd = (stepA + 73) % 2;

                while ((holder.index < length)) {
                    chars[holder.index] = (char) (chars[holder.index] - params[2]);
                    ++holder.index;
                }
            }

            out[0] = new String(chars);
        } catch (Throwable failure) {
            // Rethrows the original throwable unwrapped, including checked ones. The throw keyword
            // is there only so the compiler accepts the statement; sneakyThrow itself never
            // returns.
            throw sneakyThrow(failure);
        }
    }

    static void initSymbols() {
        symbols = new char[0];
    }

    private static void decodeName(byte firstSeed, short sizeSeed, short valueSeed, Object[] out) {
        // Output length is 1 - 2*sizeSeed. With the all-zero seeds passed from decodeString, it
        // writes a single byte and returns before src is read.
        int size = 1 - sizeSeed * 2;
        byte[] src = emptyBytes;
        int value = valueSeed * 2 + 98;
        // The delta read position starts at 4 - 4*firstSeed.
        int start = 4 - firstSeed * 4;
        byte[] dst = new byte[size];
        int last = size - 1;
        int index;
        if (src == null) {
            index = 0;
            start++;
            value = last + -value;
        } else {
            index = 0;
        }
        while (true) {
            dst[index] = (byte) value;
            if (index == last) {
                // With hibyte 0, this String constructor maps each byte to a char in 0..255.
                out[0] = new String(dst, 0);
                return;
            }
            index++;
            byte delta = src[start];
            start++;
            // Each later byte equals the previous value minus the next delta from src.
            value += -delta;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
