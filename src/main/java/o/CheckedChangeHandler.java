/*
 * Forwards each new checked state, without the button that fired, to LineGroup's static onChecked
 * together with the line group given at construction.
 */
package o;

import android.widget.CompoundButton;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    private LineGroup lines;

    public CheckedChangeHandler(LineGroup lineGroup) {
        this.lines = lineGroup;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        LineGroup.onChecked(this.lines, z);
    }
}
