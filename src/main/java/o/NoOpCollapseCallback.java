/*
 * Implements setCollapseContentDescription with no effects: both void methods ignore their
 * arguments, read returns null and IconCompatParcelizer returns false.
 */
package o;

import android.util.Size;

public final class NoOpCollapseCallback implements setCollapseContentDescription {
    @Override
    public final void write(boolean z) {
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(Size size, setReenterTransition.write callback) {
    }

    @Override
    public final getFocusedView read() {
        return null;
    }

    @Override
    public final boolean IconCompatParcelizer(getFocusedView view) {
        return false;
    }
}
