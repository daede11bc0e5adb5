package app;

/**
 * Delivers a task's completion to a registered listener.
 */
final class NotifyListenerRunnable implements Runnable
{
    final ListenerRegistration registration;
    final PendingTask task;
    
    NotifyListenerRunnable(final ListenerRegistration registration, final PendingTask task) {
        this.registration = registration;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // Holding the registration's lock while checking and calling means the listener cannot be
        // cleared between the null check and onComplete. A cleared listener is skipped silently.
        synchronized (ListenerRegistration.getLock(this.registration)) {
            if (ListenerRegistration.getListener(this.registration) != null) {
                ListenerRegistration.getListener(this.registration).onComplete(this.task);
            }
        }
    }
}
