/*
 * Holds a character sequence only in sealed form: text is UTF-8 encoded into an AttributeValue
 * sealer, and every operation except equals unseals it into a temporary char array through
 * toChars, works on that copy and overwrites the copy with '0' in a finally block. Methods that
 * yield text, such as subSequence, concat and the case conversions, return a new instance built by
 * fromChars and leave this one as it was. Destroying a sealer is left to callers, except concat
 * when its destroy flag is set.
 */
package o;

import app.AttributeValue;
import app.TokenException;
import app.ValueProtection;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Arrays;

public final class SecretChars {
    /**
     * Captured when the object is built and used by toChars to unseal the stored bytes.
     */
    private final ValueProtection key = ValueProtection.current();

    public AttributeValue sealer;

    public SecretChars(AttributeValue sealer) {
        this.sealer = sealer;
    }

    public SecretChars() {
        this(AttributeValue.ofText(""));
    }

    /**
     * Wraps the caller's array without copying, so after sealing that array is zero-filled and
     * must not be reused.
     */
    public static SecretChars fromChars(char[] clearChars) {
        try {
            byte[] clear = null;
            try {
                CharBuffer clearCharBuffer = CharBuffer.wrap(clearChars);
                ByteBuffer bb = Charset.forName("UTF-8").encode(clearCharBuffer);

                // The encoder's backing array can be longer than its content, so only position to
                // limit is copied.
                clear = Arrays.copyOfRange(bb.array(), bb.position(), bb.limit());
                Arrays.fill(clearCharBuffer.array(), '\0');
                Arrays.fill(bb.array(), (byte) 0);

                AttributeValue sealer = AttributeValue.ofBytes(clear, ValueProtection.current());

                SecretChars result = new SecretChars(sealer);
                return result;
            }

            finally {
                // Runs whether or not sealing succeeds, so the encoded bytes are always
                // overwritten.
                if (clear != null) {
                    Arrays.fill(clear, (byte) 0);
                }
            }
        } catch (Throwable undeclared) {
            // Any failure, checked or not, propagates unwrapped.
            throw rethrow(undeclared);
        }
    }

    public static SecretChars fromString(String str) {
        try {
            // Null input gives null, and a TokenException from fromChars also gives null.
            if (str == null) {
                return null;
            }
            // Lets the handler below compile; fromChars throws this exception without declaring it.
            if (false) {
                throw (TokenException) null;
            }
            return fromChars(str.toCharArray());
        } catch (TokenException ex) {
            return null;
        }
    }

    /**
     * Unseals the whole value to count UTF-16 chars, not encoded bytes.
     */
    public final int length() {
        char[] clear = null;
        clear = toChars();

        try {
            return clear.length;
        } finally {
            for (int i = 0; i < clear.length; ++i) {
                clear[i] = '0';
            }
        }

    }

    /**
     * Two instances are equal when their sealers are equal; a bare AttributeValue is also compared
     * with the sealer, and anything else falls back to identity.
     */
    @Override
    public final boolean equals(final Object obj) {
        AttributeValue o;
        if (obj instanceof SecretChars) {
            o = ((SecretChars) obj).sealer;
            return sealer.equals(o);
        }

        if (obj instanceof AttributeValue) {
            o = (AttributeValue) obj;
            return sealer.equals(o);
        }

        return super.equals(obj);
    }

    /**
     * Uses a half-open range: "abcdef" with start 1 and end 3 gives "bc"; start equal to end gives
     * an empty result.
     */
    public final SecretChars subSequence(int start, int end) throws TokenException {
        if (start < 0 || start > end) {
            throw new TokenException(13);
        }

        char[] clear = null;
        char[] result = null;
        clear = toChars();

        // The upper bound can only be checked once the value is unsealed.
        if (end > clear.length) {
            throw new TokenException(13);
        }

        try {
            result = Arrays.copyOfRange(clear, start, end);
            SecretChars res = fromChars(result);

            return res;
        } finally {
            for (int i = 0; i < clear.length; ++i) {
                clear[i] = '0';
            }
            if (result != null) {
                for (int i = 0; i < result.length; ++i) {
                    result[i] = '0';
                }
            }
        }
    }

    /**
     * Appends the argument after this value, e.g. lengths 3 and 2 give a 5-char result with the
     * right part copied at offset 3.
     */
    public final SecretChars concat(SecretChars secretString, boolean destroy) {
        char[] left = null;
        char[] right = null;
        char[] result = null;
        left = toChars();

        right = secretString.toChars();

        result = new char[left.length + right.length];
        try {
            System.arraycopy(left, 0, result, 0, left.length);
            System.arraycopy(right, 0, result, left.length, right.length);
            SecretChars res = fromChars(result);
            return res;
        } finally {
            for (int i = 0; i < left.length; ++i) {
                left[i] = '0';
            }
            for (int j = 0; j < right.length; ++j) {
                right[j] = '0';
            }
            for (int k = 0; k < result.length; ++k) {
                result[k] = '0';
            }
            // Destroys only this instance's sealer, even when fromChars throws; the argument's
            // sealer is left for the caller to destroy.
            if (destroy) {
                sealer.destroy();
            }
        }
    }

    /**
     * Maps each char on its own, so the result always has the original length and indexes from it
     * match the original.
     */
    public final SecretChars toLowerCase() {
        char[] clear = null;
        char[] result = null;
        clear = toChars();

        result = new char[clear.length];
        try {
            for (int i = 0; i < result.length; ++i) {
                result[i] = Character.toLowerCase(clear[i]);
            }
            SecretChars res = fromChars(result);

            return res;
        } finally {
            for (int i = 0; i < clear.length; ++i) {
                clear[i] = '0';
            }
            for (int j = 0; j < result.length; ++j) {
                result[j] = '0';
            }
        }
    }

    public final SecretChars toUpperCase() {
        char[] clear = null;
        char[] result = null;
        clear = toChars();

        result = new char[clear.length];
        try {
            for (int i = 0; i < result.length; ++i) {
                result[i] = Character.toUpperCase(clear[i]);
            }
            SecretChars res = fromChars(result);

            return res;
        } finally {
            for (int i = 0; i < clear.length; ++i) {
                clear[i] = '0';
            }
            for (int j = 0; j < result.length; ++j) {
                result[j] = '0';
            }
        }
    }

    /**
     * The returned String is immutable and lies outside the wiping done here.
     */
    @Override
    public final String toString() {
        try {
            // Lets the handler below compile for the undeclared exception.
            if (false) {
                throw (TokenException) null;
            }
            char[] clear = null;
            clear = toChars();

            try {
                return new String(clear);
            } finally {
                for (int i = 0; i < clear.length; ++i) {
                    clear[i] = '0';
                }
            }
        } catch (TokenException ex) {
            return super.toString();
        }
    }

    /**
     * An index outside the value throws from the array access, after the copy has been wiped.
     */
    public final char charAt(int index) {
        char[] clear = null;
        clear = toChars();

        try {
            char result = clear[index];
            return result;
        } finally {
            for (int i = 0; i < clear.length; ++i) {
                clear[i] = '0';
            }
        }
    }

    /**
     * Returns the first match at or after start: "abca" with 'a' from 1 gives 3; start equal to
     * length gives -1.
     */
    public final int indexOf(char ch, int start) throws TokenException {
        char[] clear = null;
        clear = toChars();

        try {
            if (start > clear.length) {
                throw new TokenException(14);
            }
            for (int i = start; i < clear.length; ++i) {
                if (Character.compare(clear[i], ch) == 0) {
                    return i;
                }
            }
            return -1;
        } finally {
            for (int j = 0; j < clear.length; ++j) {
                clear[j] = '0';
            }
        }
    }

    /**
     * Searches a lowered temporary copy that is destroyed in finally; its indexes match the
     * original because lowering keeps the length.
     */
    public final int indexOfIgnoreCase(char ch, int start) throws TokenException {
        SecretChars clear = toLowerCase();
        try {
            return clear.indexOf(Character.toLowerCase(ch), start);
        } finally {
            clear.sealer.destroy();
        }
    }

    /**
     * Returns a fresh array the caller owns and must wipe; every method here does so in finally.
     */
    public final char[] toChars() {
        byte[] clearBytes = sealer.toBytes(key, null);
        char[] clearCharArray = TokenBuffer.Parser.decodeUtf8Chars(clearBytes);
        char[] res = null;

        try {
            res = new char[clearCharArray.length];
            System.arraycopy(clearCharArray, 0, res, 0, res.length);
            return res;
        } finally {
            TokenBuffer.Parser.wipe(clearBytes);
            if (clearCharArray != null) {
                for (int i = 0; i < clearCharArray.length; ++i) {
                    clearCharArray[i] = '0';
                }
            }
        }
    }

    /**
     * Scans from the end backwards, giving -1 when the char is absent or the value is empty.
     */
    public final int lastIndexOf(char ch) {
        char[] clear = null;
        clear = toChars();

        try {
            for (int i = clear.length - 1; i >= 0; --i) {
                if (Character.compare(clear[i], ch) == 0) {
                    return i;
                }
            }
            return -1;
        } finally {
            for (int j = 0; j < clear.length; ++j) {
                clear[j] = '0';
            }
        }
    }

    public final int lastIndexOfIgnoreCase(char ch) {
        SecretChars clear = toLowerCase();
        try {
            return clear.lastIndexOf(Character.toLowerCase(ch));
        } finally {
            clear.sealer.destroy();
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
