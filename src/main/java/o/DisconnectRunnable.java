/*
 * Runnable that, when run, disconnects the client behind the sign-out handler's connection, giving
 * a reason made of the client's class name and a signed-out note.
 */
package o;

final class DisconnectRunnable implements Runnable {
    final SignOutHandler owner;

    @Override
    public final void run() {
        ClientConnection client = owner.connection;
        ClientConnection.clientOf(client).disconnect(String.valueOf(ClientConnection.clientOf(client).getClass().getName()).concat(" disconnecting because it was signed out."));
    }

    DisconnectRunnable(SignOutHandler handler) {
        this.owner = handler;
    }
}
