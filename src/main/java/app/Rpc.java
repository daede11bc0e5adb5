package app;

/**
 * The setup client's JSON-RPC 2.0 protocol ({@link SetupRpcClient}).
 */
public final class Rpc {

    private Rpc() {
    }

    /** A failed call: the server's error (its code and message), or a failure on the client's side. */
    public static class CallException extends o.JsonRpc.RpcException {
        public CallException(final Integer code, final String message) {
            super(code, message);
        }

        public CallException(final String message) {
            super(message);
        }

        public CallException(final String message, final Throwable cause) {
            super(message, cause);
        }
    }
}
