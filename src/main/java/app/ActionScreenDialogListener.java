/*
 * Dialog click listener that ignores the dialog and the button, and calls
 * ActionScreen.onDialogClicked with the screen given at construction.
 */
package app;

import android.content.DialogInterface;

public final class ActionScreenDialogListener implements DialogInterface.OnClickListener {
    private ActionScreen mLines;

    public ActionScreenDialogListener(ActionScreen screen) {
        super();
        this.mLines = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionScreen.onDialogClicked(this.mLines);
    }
}
