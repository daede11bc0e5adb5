/*
 * Exception carrying a message and its underlying cause, specialising DataException.
 */
package o;

public final class DataTransferException extends DataException {

    public DataTransferException(String message, Throwable cause) {
        super(message, cause);
    }
}
