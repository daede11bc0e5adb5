package o;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/** Runs submitted tasks; SingleThreadTaskExecutor runs them one at a time. */
public interface TaskSubmitter {
    <T> Future<T> submit(Callable<T> callable);
}
