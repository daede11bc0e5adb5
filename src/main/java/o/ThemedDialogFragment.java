package o;

import android.app.Dialog;
import android.os.Bundle;

public class ThemedDialogFragment extends ObjectIdGenerators$Base {
    @Override // o.ObjectIdGenerators$Base
    public Dialog IconCompatParcelizer(Bundle bundle) {
        return new getViewModelStore(getContext(), w_());
    }

    @Override // o.ObjectIdGenerators$Base
    public void read(Dialog dialog, int i) {
        // Dialogs of other types keep the base behaviour.
        if (!(dialog instanceof getViewModelStore)) {
            super.read(dialog, i);
            return;
        }
        getViewModelStore store = (getViewModelStore) dialog;
        // Values 1 and 2 skip the window flags, and 3 adds them first. All three then apply the
        // same store call, and any other value does nothing.
        if (i != 1 && i != 2) {
            if (i != 3) {
                return;
            }
            // not focusable and not touchable
            dialog.getWindow().addFlags(24);
        }
        store.MediaBrowserCompat$CustomActionResultReceiver(1);
    }
}
