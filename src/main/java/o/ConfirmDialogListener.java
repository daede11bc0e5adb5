/*
 * Dialog click listener that forwards every button press, whatever its which value, to
 * ConfirmDialogFragment.onConfirm with the fragment it was built with.
 */
package o;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    private ConfirmDialogFragment fragment;

    public ConfirmDialogListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ConfirmDialogFragment.onConfirm(this.fragment);
    }
}
