/*
 * Dialog click listener that, for any button, passes its ErrorDialog to ErrorDialogHandler.confirm
 * and ignores the dialog and the index.
 */
package app;

import android.content.DialogInterface;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener
{
    private ErrorDialog payload;
    
    public ErrorDialogClickListener(final ErrorDialog payload) {
        this.payload = payload;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        ErrorDialogHandler.confirm(this.payload);
    }
}
