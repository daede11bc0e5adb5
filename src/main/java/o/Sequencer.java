/*
 * Holds a SourceProvider, a lock and a counter; getId takes the lock and returns 0.
 */
package o;

final class Sequencer {
    final Object lock = new Object();
    private final SourceProvider provider;
    int count;

    Sequencer(SourceProvider sourceProvider) {
        provider = sourceProvider;
        count = 0;
    }

    public final int getId() {
        synchronized (lock) {
            return 0;
        }
    }
}
