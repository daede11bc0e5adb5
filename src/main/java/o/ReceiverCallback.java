/*
 * Callback that ignores its argument and, only when the stored receiver reports ready, has the
 * receiver's outer object notify its result.
 */
package o;

public final class ReceiverCallback implements Callback {
    private ResultHost.Receiver receiver;

    @Override // o.Callback
    public final void invoke(ContextualSerializer contextualSerializer) {
        ResultHost.Receiver receiver2 = this.receiver;
        if (receiver2.isReady()) {
            receiver2.outer.notifyResult();
        }
    }

    public ReceiverCallback(ResultHost.Receiver receiver2) {
        this.receiver = receiver2;
    }
}
