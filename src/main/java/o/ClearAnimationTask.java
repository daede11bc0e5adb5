/*
 * Runnable that clears an AnimatorState's pending data and item only while it still holds the
 * PendingData captured at construction, then dispatches and drops any pending receiver.
 */
package o;

public final class ClearAnimationTask implements Runnable {
    public final AnimatorState animatorState;
    public final PendingData pendingData;

    @Override
    public final void run() {
        AnimatorState animatorState = this.animatorState;
        PendingData pendingData = this.pendingData;
        PendingData pendingData2 = animatorState.pendingData;
        // The identity check means pending data set after this task was created is left in place.
        if (pendingData2 != null && pendingData2 == pendingData) {
            animatorState.pendingData = null;
            animatorState.pendingItem = null;
        }
        // The receiver is dispatched whether or not the data matched, then nulled so a later run
        // cannot dispatch it again.
        SavedStateAction.Receiver receiver = animatorState.pendingReceiver;
        if (receiver != null) {
            receiver.dispatch();
            animatorState.pendingReceiver = null;
        }
    }

    public ClearAnimationTask(AnimatorState animatorState, PendingData pendingData) {
        this.animatorState = animatorState;
        this.pendingData = pendingData;
    }
}
