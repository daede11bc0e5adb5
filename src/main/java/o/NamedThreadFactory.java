package o;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the threads of {@link ExecutorFactory#createExecutor}: each carries the executor's name.
 */
final class NamedThreadFactory implements ThreadFactory {
    private final String name;

    NamedThreadFactory(String name) {
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, name);
    }
}
