/*
 * Routes a dialog button click to FilterScreen's dialog handler with the flag and screen fixed at
 * construction; the dialog and the button index are ignored.
 */
package app;

import android.content.DialogInterface;

public final class DialogClickForwarder implements DialogInterface.OnClickListener {
    private boolean flag;
    private FilterScreen enabled;

    public DialogClickForwarder(boolean z, FilterScreen screen) {
        this.flag = z;
        this.enabled = screen;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FilterScreen.onDialogClick(this.flag, this.enabled);
    }
}
