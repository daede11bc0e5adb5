/*
 * Dialog click listener that ignores the dialog and which button was pressed, and hands every
 * click to DialogHelper.handleCancel with its stored helper.
 */
package o;

import android.content.DialogInterface;

public final class NegativeClickListener implements DialogInterface.OnClickListener {

    private DialogHelper helper;

    public NegativeClickListener(DialogHelper helper) {
        this.helper = helper;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.handleCancel(helper);
    }
}
