/*
 * Hands the holder's value to the handler when run, so the value passed is the one the holder has
 * at that moment, not at construction.
 */
package o;

public final class DeferredReadRunnable implements Runnable {
    public final ValueHandler target;
    public final ValueHolder source;

    @Override
    public final void run() {
        this.target.handle(this.source.value);
    }

    public DeferredReadRunnable(final ValueHandler target, final ValueHolder source) {
        this.target = target;
        this.source = source;
    }
}
