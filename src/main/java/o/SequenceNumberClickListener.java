/*
 * Dialog listener that forwards every click to DialogHost.onDialogClick with the stored host and
 * ignores which dialog or button fired.
 */
package o;

import android.content.DialogInterface;

public final class SequenceNumberClickListener implements DialogInterface.OnClickListener {
    private DialogHost host;

    public SequenceNumberClickListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHost.onDialogClick(this.host);
    }
}
