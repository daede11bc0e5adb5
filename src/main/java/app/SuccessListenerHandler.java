/*
 * Forwards a task's successful result to an OnSuccessListener on a chosen executor, ignoring
 * failed or canceled tasks. onComplete checks under the lock that a listener is set before posting
 * a SuccessListenerRunnable. getLock and getListener expose the same lock and listener to other
 * classes in the package.
 */
package app;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class SuccessListenerHandler<TResult> implements OnCompleteListener<TResult> {
    private final Executor executor;
    @Nullable
    private OnSuccessListener<? super TResult> listener;
    private final Object lock = new Object();

    public SuccessListenerHandler(Executor executor, OnSuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Only successful tasks are dispatched, and only while a listener is set.
    @Override
    public final void onComplete(Task<TResult> task) {
        // isSuccessful is false for failed and canceled tasks, so neither reaches the listener.
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            // Dispatch happens after the lock is released, so the listener can change before the
            // runnable runs.
            this.executor.execute(new SuccessListenerRunnable(this, task));
        }
    }

    static OnSuccessListener getListener(SuccessListenerHandler handler) {
        return handler.listener;
    }

    static Object getLock(SuccessListenerHandler handler) {
        return handler.lock;
    }
}
