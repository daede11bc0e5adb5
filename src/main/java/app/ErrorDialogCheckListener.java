/*
 * Sends each checked-state change of a compound button to ErrorDialog.onOptionChecked, along with
 * the ErrorDialog it was built with.
 */
package app;

import android.widget.CompoundButton;

public final class ErrorDialogCheckListener implements CompoundButton.OnCheckedChangeListener
{
    private ErrorDialog payload;
    
    public ErrorDialogCheckListener(final ErrorDialog payload) {
        this.payload = payload;
    }
    
    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        ErrorDialog.onOptionChecked(this.payload, b);
    }
}
