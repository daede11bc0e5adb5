package app;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class CompleteListenerHandler<TResult> implements TaskCompletionCallback<TResult> {
    private final Executor executor;
    @Nullable
    private CompleteListener<TResult> listener;
    private final Object lock = new Object();

    public CompleteListenerHandler(Executor executor, CompleteListener<TResult> listener) {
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
        this.executor.execute(new CompleteListenerRunnable(this, task));
    }

    static Object getLock(CompleteListenerHandler handler) {
        return handler.lock;
    }

    static CompleteListener getListener(CompleteListenerHandler handler) {
        return handler.listener;
    }
}
