/*
 * Relays any dialog button click to DialogHandler.handleDialogClick with the stored handler; which
 * button was pressed is not passed on.
 */
package o;

import android.content.DialogInterface;

public final class ResourceClickListener implements DialogInterface.OnClickListener {
    private DialogHandler resource;

    public ResourceClickListener(DialogHandler handler) {
        this.resource = handler;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DialogHandler.handleDialogClick(this.resource);
    }
}
