/*
 * Dialog click listener that ignores the dialog and which button was pressed, and hands every
 * click to DialogHelper.handleConfirm with its stored helper.
 */
package o;

import android.content.DialogInterface;

public final class PositiveClickListener implements DialogInterface.OnClickListener {

    private DialogHelper helper;

    public PositiveClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.handleConfirm(helper);
    }
}
