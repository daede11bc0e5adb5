/*
 * Dialog click listener that, for any button, calls DialogHelper.show with the presenter and
 * resolver captured at construction; the dialog and which arguments are not used.
 */
package o;

import android.content.DialogInterface;

public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    private DialogPresenter presenter;
    private ResultResolver resolver;

    public PermissionDialogListener(DialogPresenter presenter, ResultResolver resolver) {
        this.presenter = presenter;
        this.resolver = resolver;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        DialogHelper.show(this.presenter, this.resolver);
    }
}
