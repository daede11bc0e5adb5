/*
 * Forwards a task's completion to an OnCompleteListener on a chosen executor. onComplete checks
 * under the lock that a listener is set, and only then posts a NotifyListenerRunnable to the
 * executor. The static accessors give other classes in the package the lock and the listener.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CompleteListenerHandler<TResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    @Nullable
    private OnCompleteListener<TResult> listener;
    private final Object lock = new Object();

    public CompleteListenerHandler(Executor executor, OnCompleteListener<TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Checks for a listener under the lock, then dispatches on the executor.
    @Override
    public final void onComplete(Task<TResult> task) {
        synchronized (this.lock) {
            if (this.listener == null) {
                return;
            }
        }
        // The lock is released before execute, so the listener can change between the check above
        // and the moment the runnable runs.
        this.executor.execute(new NotifyListenerRunnable(this, task));
    }

    static Object getLock(CompleteListenerHandler handler) {
        return handler.lock;
    }

    static OnCompleteListener getListener(CompleteListenerHandler handler) {
        return handler.listener;
    }
}
