/*
 * Writes a string value for a SecretContext, returning a boolean.
 */
package o;

public interface DocumentVerificationActivity {
    boolean write(SecretContext context, String value);
}
