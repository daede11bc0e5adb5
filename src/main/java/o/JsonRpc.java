package o;

/**
 * The token server's JSON-RPC 2.0 protocol as its client ({@link TokenApiClient}) speaks it.
 */
public final class JsonRpc {

    private JsonRpc() {
    }

    /**
     * A failed call: the server's error (its code and message), or a failure on the client's side
     * (no code), with its cause.
     */
    public static class RpcException extends Exception {
        private final Integer code;

        public RpcException(final Integer code, final String message) {
            super(message);
            this.code = code;
        }

        public RpcException(final String message) {
            this(null, message);
        }

        public RpcException(final String message, final Throwable cause) {
            super(message, cause);
            this.code = null;
        }

        /** The server's error code, or null for a failure on the client's side. */
        public final Integer getCode() {
            return code;
        }
    }
}
