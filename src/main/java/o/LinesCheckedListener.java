/*
 * Relays a compound button's checked changes to LinesHandler.handleChecked with the stored handler
 * and the new checked value.
 */
package o;

import android.widget.CompoundButton;

public final class LinesCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private LinesHandler lines;

    public LinesCheckedListener(LinesHandler handler) {
        this.lines = handler;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LinesHandler.handleChecked(this.lines, z);
    }
}
