/*
 * Checked-change listener that passes its fixed index and the new checked state to
 * IconSizer.applyChecked. The button that fired the event is not passed on.
 */
package o;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {
    private IconSizer iconSizer;
    private int index;

    public CheckedListener(IconSizer iconSizer, int index) {
        this.iconSizer = iconSizer;
        this.index = index;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        IconSizer.applyChecked(this.iconSizer, this.index, isChecked);
    }
}
