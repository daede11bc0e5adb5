/*
 * Sets the owner's current id from the result of its counter's getAndIncrement, then tells the
 * owner's listener that the id changed.
 */
package o;

public final class CounterRunnable implements Runnable {
    public final IdTracker owner;

    public CounterRunnable(IdTracker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.currentId = this.owner.idCounter.getAndIncrement();
        this.owner.listener.onIdChanged();
        long currentId = this.owner.currentId;
    }
}
