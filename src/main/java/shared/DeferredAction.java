package shared;

import com.google.android.gms.dynamic.LifecycleDelegate;

/**
 * A lifecycle step kept until the delegate exists; the priority decides how far back it is
 * dropped.
 */
interface DeferredAction {
    void apply(LifecycleDelegate delegate);

    int priority();
}
