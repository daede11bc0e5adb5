/*
 * Overwrites byte and char buffers with zeros in place so secret material does not linger there; a
 * null buffer is skipped.
 */
package app;

import java.util.Arrays;

/** Clears buffers that held secret material. */
public final class SecureMemory {
    private SecureMemory() {
    }

    public static void wipe(byte[] bytes) {
        if (bytes != null) {
            Arrays.fill(bytes, (byte) 0);
        }
    }

    public static void wipe(char[] chars) {
        if (chars != null) {
            Arrays.fill(chars, '\0');
        }
    }
}
