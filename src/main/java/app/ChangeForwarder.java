/*
 * Relays each change from a ValueSource to ChangeDispatcher with the stored callback and the
 * source; both snapshots are ignored.
 */
package app;

public final class ChangeForwarder implements ValueSource.ChangeListener {
    private FileTarget.Callback receiver;

    public ChangeForwarder(FileTarget.Callback receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onChanged(ValueSource source, ValueSnapshot first, ValueSnapshot second) {
        ChangeDispatcher.dispatch(this.receiver, source);
    }
}
