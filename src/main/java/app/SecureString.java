package app;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Text held in a char array that can be wiped, rather than in an immutable String. Attribute names
 * of a token entry are SecureStrings whose key is the name the entry stores the value under.
 */
public final class SecureString {
    public final char[] chars;
    public String key;

    public SecureString() {
        this(new char[0]);
    }

    public SecureString(char[] chars) {
        this.chars = chars != null ? chars : new char[0];
    }

    public SecureString(AttributeValue value) {
        this(new String(value.data, StandardCharsets.UTF_8).toCharArray());
    }

    public static SecureString wrap(char[] chars) {
        return new SecureString(chars);
    }

    /** An empty value, sent where no PIN is given. */
    public static final SecureString EMPTY = new SecureString();

    public static SecureString valueOf(String text) {
        return new SecureString(text.toCharArray());
    }

    /** Whether both hold the same characters (a password and its repetition). */
    public static boolean isSameAs(SecureString a, SecureString b) {
        return Arrays.equals(a.chars, b.chars);
    }

    public int length() {
        return chars.length;
    }

    public char charAt(int index) {
        return chars[index];
    }

    public SecureString toLowerCase() {
        char[] lower = new char[chars.length];
        for (int i = 0; i < chars.length; i++) {
            lower[i] = Character.toLowerCase(chars[i]);
        }
        return new SecureString(lower);
    }

    public SecureString substring(int start, int end) {
        return new SecureString(Arrays.copyOfRange(chars, start, end));
    }

    public int indexOf(char c, int from) {
        for (int i = Math.max(from, 0); i < chars.length; i++) {
            if (chars[i] == c) {
                return i;
            }
        }
        return -1;
    }

    public int lastIndexOf(char c) {
        for (int i = chars.length - 1; i >= 0; i--) {
            if (chars[i] == c) {
                return i;
            }
        }
        return -1;
    }

    public int findLast(char c) {
        return lastIndexOf(c);
    }

    /** Appends other; with wipeThis the characters of this string are cleared afterwards. */
    public SecureString concat(SecureString other, boolean wipeThis) {
        char[] joined = Arrays.copyOf(chars, chars.length + other.chars.length);
        System.arraycopy(other.chars, 0, joined, chars.length, other.chars.length);
        if (wipeThis) {
            SecureMemory.wipe(chars);
        }
        return new SecureString(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SecureString && Arrays.equals(chars, ((SecureString) other).chars);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(chars);
    }

    @Override
    public String toString() {
        return new String(chars);
    }
}
