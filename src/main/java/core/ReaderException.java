package core;

/**
 * Thrown by {@link JsonStreamReader} when the stream does not hold the JSON it expects or cannot
 * be read.
 */
public class ReaderException extends app.JsonStreamException {
    public ReaderException(final String message) {
        super(message);
    }

    public ReaderException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
