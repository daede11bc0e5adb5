package o;

/** The wait that RetryDelay.parse reads from a response. */
final class WaitDuration extends RetryDelay {
    private final long nextRequestWaitMillis;

    WaitDuration(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public final long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }
}
