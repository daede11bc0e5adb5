/*
 * Turns a dialog button click into DialogController.handleClick on the stored controller, ignoring
 * which dialog and which button fired.
 */
package o;

import android.content.DialogInterface;

public final class LayoutDialogClickListener implements DialogInterface.OnClickListener {
    private DialogController layout;

    public LayoutDialogClickListener(DialogController layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int arg1) {
        DialogController.handleClick(this.layout);
    }
}
