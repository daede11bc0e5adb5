/*
 * Executor that runs each task at once on the calling thread.
 */
package o;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
