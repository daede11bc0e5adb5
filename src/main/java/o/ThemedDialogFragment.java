/*
 * Dialog fragment that creates an AppCompatDialog with the fragment's theme and configures its
 * window according to a style code.
 */
package o;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;

public class ThemedDialogFragment extends ObjectIdGenerators$Base {
    @Override // o.ObjectIdGenerators$Base
    public Dialog IconCompatParcelizer(Bundle bundle) {
        return new AppCompatDialog(getContext(), getTheme());
    }

    @Override // o.ObjectIdGenerators$Base
    public void setupDialog(Dialog dialog, int i) {
        // Dialogs that are not AppCompatDialog get the inherited setup.
        if (!(dialog instanceof AppCompatDialog)) {
            super.setupDialog(dialog, i);
            return;
        }
        AppCompatDialog store = (AppCompatDialog) dialog;
        // Style 3 adds window flags and then, like styles 1 and 2, requests feature 1; any other
        // style leaves the dialog unchanged.
        if (i != 1 && i != 2) {
            if (i != 3) {
                return;
            }
            // not focusable and not touchable
            dialog.getWindow().addFlags(24);
        }
        store.supportRequestWindowFeature(1);
    }
}
