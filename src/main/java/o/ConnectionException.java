package o;

/**
 * A failed exchange of an {@link HttpConnection}, with its code: 3 no network, 4 no request stream,
 * 5 no response, 6 the server's HTTP status was not 200, 7 the request could not be set up.
 */
public class ConnectionException extends app.JsonStreamException {
    private final int code;

    public ConnectionException(final int code, final String message) {
        super(message);
        this.code = code;
    }

    public ConnectionException(final int code, final String message, final Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public final int getCode() {
        return code;
    }
}
