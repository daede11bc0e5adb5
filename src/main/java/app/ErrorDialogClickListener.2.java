/*
 * Dialog click listener that ignores the dialog and the button, and passes its ErrorHandlerLambda
 * to ErrorHandlerCallbacks.onDialogClick on each click.
 */
package app;

import android.content.DialogInterface;

public final class ErrorDialogClickListener implements DialogInterface.OnClickListener {
    private ErrorHandlerLambda mErrorHandler;

    public ErrorDialogClickListener(ErrorHandlerLambda errorHandler) {
        super();
        this.mErrorHandler = errorHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ErrorHandlerCallbacks.onDialogClick(this.mErrorHandler);
    }
}
