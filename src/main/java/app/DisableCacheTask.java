/*
 * Runnable that, when run, turns off the cache passed to its constructor.
 */
package app;

public final class DisableCacheTask implements Runnable {
    private Cache cache;

    @Override
    public final void run() {
        this.cache.setEnabled(false);
    }

    public DisableCacheTask(Cache cache) {
        this.cache = cache;
    }
}
