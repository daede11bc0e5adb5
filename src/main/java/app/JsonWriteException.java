package app;

/**
 * Thrown by {@link JsonWriter} when it cannot write to its stream or is given a value it cannot
 * write.
 */
public class JsonWriteException extends JsonStreamException {
    public JsonWriteException(final String message) {
        super(message);
    }

    public JsonWriteException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
