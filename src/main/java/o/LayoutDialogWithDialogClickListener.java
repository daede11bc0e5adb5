/*
 * Forwards a dialog button click to DialogController.handleDialogClick together with the
 * AlertDialog captured at construction, instead of the DialogInterface passed to onClick.
 */
package o;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class LayoutDialogWithDialogClickListener implements DialogInterface.OnClickListener {
    private AlertDialog dialog;
    private DialogController layout;

    public LayoutDialogWithDialogClickListener(DialogController layout, AlertDialog dialog) {
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int arg1) {
        DialogController.handleDialogClick(this.layout, this.dialog);
    }
}
