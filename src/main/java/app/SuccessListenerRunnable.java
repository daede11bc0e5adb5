/*
 * Executor task that hands a successful task's result to the handler's OnSuccessListener.
 */
package app;

import com.google.android.gms.tasks.Task;

final class SuccessListenerRunnable implements Runnable {
    final Task task;
    final SuccessListenerHandler handler;

    SuccessListenerRunnable(SuccessListenerHandler handler, Task task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void run() {
        // The null check, getResult and onSuccess all run under the handler's lock, so they see
        // the same listener value as other code synchronizing on that lock.
        synchronized (SuccessListenerHandler.getLock(this.handler)) {
            if (SuccessListenerHandler.getListener(this.handler) != null) {
                SuccessListenerHandler.getListener(this.handler).onSuccess(this.task.getResult());
            }
        }
    }
}
