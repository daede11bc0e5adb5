/*
 * Under a lock on the holder, this runnable clears the connecting flag and binds the given remote
 * service to the holder's client, unless the client already reports a connection.
 */
package o;

final class ConnectTask implements Runnable {
  final RemoteService connection;
  final ServiceConnectionHolder holder;

  @Override
  public final void run() {
    // Locking on the holder keeps the flag change and the connected check together, with no other
    // code that locks the holder running between them.
    synchronized (holder) {
      ServiceConnectionHolder.setConnecting(holder, false);
      if (!holder.client.isConnected()) {
        holder.client.logger.getLog()
            .verbose()
            .write("Connected to remote service");
        holder.client.bind(connection);
      }
    }
  }

  ConnectTask(ServiceConnectionHolder connectionHolder,
      RemoteService connection) {
    this.holder = connectionHolder;
    this.connection = connection;
  }
}
