/*
 * Data binding for a layout whose only bound view is a Space. Construction reads that view, clears
 * its tag, registers this binding on the root under the dataBinding id, sets the dirty flags to 2
 * and then calls MediaBrowserCompat$MediaItem$1. Variable id 18 is accepted as an
 * AEUnknownPresenter, and the binding step only clears the dirty flags.
 */
package o;

import android.view.View;
import android.widget.Space;

import hr.telleza.android.ae.core.elements.AEUnknownPresenter;
import hr.telleza.android.jimba.mUCI.si.R;

public final class UnknownElementBinding extends BaseBinding {
    private long dirtyFlags;
    private final Space space;

    public UnknownElementBinding(BindingComponent bindingComponent, View root) {
        // Reads one bound view from the root; element 0 of the returned array becomes the space
        // field.
        this(bindingComponent, root, read(bindingComponent, root, 1, null, null));
    }

    private UnknownElementBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.dirtyFlags = -1;
        this.space = (Space) bindings[0];
        this.space.setTag(null);
        // Storing this binding on the root under R.id.dataBinding lets code that holds only the
        // view look the binding up.
        root.setTag(R.id.dataBinding, this);
        // The flags are set under the same lock that the check and clear methods use.
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int variableId, Object variable) {
        boolean handled;
        // Variable id 18 holds the presenter.
        if (18 == variableId) {
            AEUnknownPresenter presenter = (AEUnknownPresenter) variable;
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
