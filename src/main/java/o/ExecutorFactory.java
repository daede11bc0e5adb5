package o;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Creates executors backed by a {@link Handler}.
 *
 */
public final class ExecutorFactory {
    /**
     * Creates an {@link Executor} that posts commands to the given
     * {@link Handler}.
     *
     * @param handler Handler
     * @return Executor
     */
    public static Executor create(Handler handler) {
        // Each call returns a new executor; a null handler fails here with NullPointerException.
        return new HandlerExecutor(handler);
    }

    public static ThreadPoolExecutor createExecutor(String threadName) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadName);
        // At most one worker, with an unbounded queue, so tasks run one at a time in submission
        // order.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With core size 0 this lets the single thread exit after 15 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * Implementation of {@link Executor} that posts commands to a
     * {@link Handler}.
     */
    static class HandlerExecutor implements Executor {
        private final Handler handler;

        /**
         * Constructor
         * @param handler handler to used for execution.
         */
        HandlerExecutor(Handler handler) {
            this.handler = Objects.requireNonNull(handler);
        }

        @Override // Executor
        public void execute(Runnable command) {
            // Handler.post returns false when the looper is quitting, so the command would
            // otherwise be dropped silently; throwing follows the Executor contract for refused
            // work.
            if (!handler.post(Objects.requireNonNull(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }
}
