/*
 * Runnable that hands a task to the listener held by a CompleteListenerHandler registration,
 * skipping the call when no listener is set.
 */
package app;

import com.google.android.gms.tasks.Task;

final class NotifyListenerRunnable implements Runnable
{
    final CompleteListenerHandler registration;
    final Task task;
    
    NotifyListenerRunnable(final CompleteListenerHandler registration, final Task task) {
        this.registration = registration;
        this.task = task;
    }
    
    @Override
    public final void run() {
        // The null check and the call share one lock, so a change made under that lock cannot land
        // between them.
        synchronized (CompleteListenerHandler.getLock(this.registration)) {
            if (CompleteListenerHandler.getListener(this.registration) != null) {
                CompleteListenerHandler.getListener(this.registration).onComplete(this.task);
            }
        }
    }
}
