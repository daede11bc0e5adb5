/*
 * Forwards each list-change callback (insert, remove, move, change) to the adapter of the wrapped
 * AdapterGroup entry. Positions and counts pass through unchanged.
 */
package app;

public final class ReceiverForwarder implements ListChangeCallback {
    private final AdapterGroup.Wrapper receiver;

    public ReceiverForwarder(AdapterGroup.Wrapper receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void onInserted(int start, int count) {
        // Insertions are reported through the adapter's write method.
        receiver.adapter.write(start, count);
    }

    @Override
    public final void read(int start, int count) {
        receiver.adapter.notifyRangeRemoved(start, count);
    }

    @Override
    public final void onMoved(int from, int to) {
        receiver.adapter.notifyMoved(from, to);
    }

    @Override
    public final void write(int start, int count, Object payload) {
        // The payload is forwarded as given, including null.
        receiver.adapter.notifyRangeChanged(start, count, payload);
    }
}
