/*
 * Runnable that reports a connection failure with status code 4 to the given session's callbacks.
 */
package o;

final class ConnectionFailureRunnable implements Runnable {
    final ClientSession session;

    ConnectionFailureRunnable(ClientSession session) {
        this.session = session;
    }

    @Override
    public final void run() {
        ClientSession.callbacksOf(this.session).onConnectionFailed(new ConnectionStatus(4));
    }
}
