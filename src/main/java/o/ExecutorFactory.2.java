package o;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorFactory {
    public static ThreadPoolExecutor createExecutor(String threadName) {
        NamedThreadFactory threadFactory = new NamedThreadFactory(threadName);
        // At most one worker, with an unbounded queue, so tasks run one at a time in submission
        // order.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        // With core size 0 this lets the single thread exit after 15 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }
}
