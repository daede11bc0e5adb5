/*
 * A Runnable that invokes its host's callback, read at run time.
 */
package o;

final class ActionRunnable implements Runnable {
    final ActionHost host;

    ActionRunnable(ActionHost actionHost) {
        this.host = actionHost;
    }

    @Override
    public final void run() {
        this.host.callback.invoke();
    }
}
