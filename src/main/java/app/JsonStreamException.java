package app;

/**
 * A JSON-RPC exchange that failed on its stream: the request could not be written
 * ({@link JsonWriteException}), the reply could not be read ({@link core.ReaderException}) or the
 * connection failed ({@link o.ConnectionException}).
 */
public class JsonStreamException extends Exception {
    public JsonStreamException(final String message) {
        super(message);
    }

    public JsonStreamException(final String message, final Throwable cause) {
        super(message, cause);
    }
}
