/*
 * Watches lifecycle events for one key of a KeyRegistry. On start it drops the stored result if a
 * pending entry exists, and on destroy it unregisters itself and removes the key's observer entry.
 */
package o;

public class KeyRemovingObserver implements EventObserver {
    LifecycleSource lifecycle;
    KeyRegistry owner;
    VariantSet variants;
    String key;

    @Override // app.EventObserver
    public void onEvent(LifecycleHost lifecycleOwner, LifecycleSource.Event event) {
        if (event == LifecycleSource.Event.ON_START) {
            if (KeyRegistry.pendingEntries(this.owner).get(this.key) != null) {
                this.owner.resultsByKey.remove(this.key);
                KeyRegistry.track(2);
            }
        }
        // This is a separate check rather than an else, so each event is tested against both
        // cases.
        if (event == LifecycleSource.Event.ON_DESTROY) {
            this.lifecycle.removeObserver(this);
            KeyRegistry.observerEntries(this.owner).remove(this.key);
        }
    }
}
