/*
 * Executor task that delivers a cancellation to the listener stored in a CancelListenerHandler.
 */
package app;

final class CancelListenerRunnable implements Runnable {
    final CancelListenerHandler handler;

    CancelListenerRunnable(CancelListenerHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        // The null check and the onCanceled call both run under the handler's lock, so they see
        // the same listener value as any other code that synchronizes on that lock.
        synchronized (CancelListenerHandler.getLock(this.handler)) {
            CancelListenerHandler current = this.handler;
            if (CancelListenerHandler.getListener(current) != null) {
                CancelListenerHandler.getListener(current).onCanceled();
            }
        }
    }
}
