/*
 * Holds the two executors and the item callback used for list diffing. The Builder fills in a
 * default IO executor when none was given.
 */
package app;

import androidx.recyclerview.widget.DiffUtil;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class CallbackDelegate<T> {
    final Executor callbackExecutor;
    final Executor ioExecutor;
    final DiffUtil.ItemCallback<T> delegate;

    CallbackDelegate(Executor callbackExecutor, Executor ioExecutor, DiffUtil.ItemCallback<T> delegate) {
        this.callbackExecutor = callbackExecutor;
        this.ioExecutor = ioExecutor;
        this.delegate = delegate;
    }

    public static final class Builder<T> {
        /**
         * Created lazily and shared by every builder that has no IO executor of its own.
         */
        private static Executor DEFAULT_EXECUTOR;
        private static final Object LOCK = new Object();
        private Executor callbackExecutor;
        private Executor ioExecutor;
        private final DiffUtil.ItemCallback<T> delegate;

        public Builder(DiffUtil.ItemCallback<T> delegate) {
            this.delegate = delegate;
        }

        public final CallbackDelegate<T> build() {
            if (ioExecutor == null) {
                // Locking means only one pool is created even when several builders call build at
                // the same time.
                synchronized (LOCK) {
                    if (DEFAULT_EXECUTOR == null) {
                        // Two fixed threads serve all builds that rely on the default.
                        DEFAULT_EXECUTOR = Executors.newFixedThreadPool(2);
                    }
                }
                ioExecutor = DEFAULT_EXECUTOR;
            }
            // callbackExecutor is passed on as it is, because this builder never assigns it.
            return new CallbackDelegate<>(callbackExecutor, ioExecutor, delegate);
        }
    }
}
