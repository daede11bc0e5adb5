/*
 * Relays a compound button's checked changes to CheckedStateHandler.handleChecked, passing the
 * handler stored at construction and the new checked value.
 */
package o;

import android.widget.CompoundButton;

public final class ChipToggleListener implements CompoundButton.OnCheckedChangeListener {
    private CheckedStateHandler tint;

    public ChipToggleListener(CheckedStateHandler handler) {
        this.tint = handler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CheckedStateHandler.handleChecked(this.tint, z);
    }
}
