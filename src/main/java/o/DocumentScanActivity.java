/*
 * Defines how key material is obtained for a SecretContext. KeyMaterial holds chars and bytes,
 * plus extraBytes set only by the three-argument constructor.
 */
package o;

public interface DocumentScanActivity {
    KeyMaterial obtain(SecretContext context);

    public static final class KeyMaterial {
        char[] chars;
        byte[] bytes;
        byte[] extraBytes;

        public KeyMaterial(char[] chars, byte[] bytes) {
            this.chars = chars;
            this.bytes = bytes;
        }

        public KeyMaterial(char[] chars, byte[] bytes, byte[] extraBytes) {
            this.chars = chars;
            this.bytes = bytes;
            this.extraBytes = extraBytes;
        }
    }
}
