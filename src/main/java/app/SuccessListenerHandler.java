package app;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

final class SuccessListenerHandler<TResult> implements TaskCompletionCallback<TResult> {
    private final Executor executor;
    @Nullable
    private SuccessListener<? super TResult> listener;
    private final Object lock = new Object();

    public SuccessListenerHandler(Executor executor, SuccessListener<? super TResult> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    // Only successful tasks are dispatched, and only while a listener is set.
    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessListenerRunnable(this, task));
        }
    }

    static SuccessListener getListener(SuccessListenerHandler handler) {
        return handler.listener;
    }

    static Object getLock(SuccessListenerHandler handler) {
        return handler.lock;
    }
}
