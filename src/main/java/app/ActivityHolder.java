/*
 * Keeps a non-null Activity and lets callers test whether it is a HostActivity or a plain Activity
 * before casting it to that type.
 */
package app;

import android.app.Activity;
import common.HostActivity;

public final class ActivityHolder {
    private final Object activity;

    public ActivityHolder(Activity activity2) {
        if (activity2 != null) {
            this.activity = activity2;
            return;
        }
        throw new NullPointerException("Activity must not be null");
    }

    public final boolean isHostActivity() {
        return this.activity instanceof HostActivity;
    }

    /**
     * Throws ClassCastException unless isHostActivity returns true, so check that first.
     */
    public final HostActivity asHostActivity() {
        return (HostActivity) this.activity;
    }

    public final boolean isActivity() {
        return this.activity instanceof Activity;
    }

    public final Activity asActivity() {
        return (Activity) this.activity;
    }
}
