/*
 * Forwards a compound button's checked change to a Listener together with a fixed index chosen at
 * construction, so one Listener can serve several buttons and tell them apart.
 */
package o;

import android.widget.CompoundButton;

public final class IndexedCheckedListener implements CompoundButton.OnCheckedChangeListener {

    private Listener listener;
    private int index;

    public IndexedCheckedListener(Listener changeListener, int idx) {
        listener = changeListener;
        index = idx;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        listener.onChecked(index, z);
    }

    public interface Listener {
        void onChecked(int index, boolean isChecked);
    }
}
