/*
 * Runnable that hands off an owner's pending receiver once: run calls write on it and then clears
 * the owner's field, so a repeat run does nothing until a new receiver is set.
 */
package o;

public final class CallbackRunner implements Runnable {
    public final Owner callback;

    @Override
    public final void run() {
        Owner owner = this.callback;
        SavedStateAction.Receiver receiver = owner.receiver;
        if (receiver != null) {
            receiver.write();
            owner.receiver = null;
        }
    }

    public CallbackRunner(Owner owner) {
        this.callback = owner;
    }
}
