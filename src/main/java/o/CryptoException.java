/*
 * A checked exception that keeps only the message and the cause; the constructor drops its int
 * code.
 */
package o;

public final class CryptoException extends Exception {
    CryptoException(final int code, final String message, final Throwable cause) {
        super(message, cause);
    }
}
