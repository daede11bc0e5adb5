/*
 * Shares one process-wide executor backed by a single worker thread, so submitted Callables run
 * one at a time in submission order. getInstance creates it lazily under a class lock, and submit
 * hands each task straight to it.
 */
package o;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class SingleThreadTaskExecutor implements TaskSubmitter {
    private static volatile SingleThreadTaskExecutor instance;
    private final ExecutorService executorService;

    private SingleThreadTaskExecutor(ExecutorService executorService) {
        this.executorService = executorService;
    }

    /**
     * Synchronizing every call keeps two threads from each creating a separate pool.
     */
    public static SingleThreadTaskExecutor getInstance() {
        SingleThreadTaskExecutor singleThreadTaskExecutor;
        synchronized (SingleThreadTaskExecutor.class) {
            if (instance == null) {
                instance = new SingleThreadTaskExecutor(Executors.newFixedThreadPool(1));
            }
            singleThreadTaskExecutor = instance;
        }
        return singleThreadTaskExecutor;
    }

    @Override // o.TaskSubmitter
    public final <T> Future<T> submit(Callable<T> callable) {
        return this.executorService.submit(callable);
    }
}
