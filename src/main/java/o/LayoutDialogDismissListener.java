/*
 * Turns a dialog button click into DialogController.handleDismissClick for the stored controller.
 * The dialog and the clicked button index are ignored.
 */
package o;

import android.content.DialogInterface;

public final class LayoutDialogDismissListener implements DialogInterface.OnClickListener {
    private DialogController layout;

    public LayoutDialogDismissListener(DialogController layout) {
        this.layout = layout;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int arg1) {
        DialogController.handleDismissClick(this.layout);
    }
}
