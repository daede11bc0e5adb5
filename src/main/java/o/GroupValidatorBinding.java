/*
 * Data binding for a layout whose root is a LinearLayout. It tracks pending work in a dirty-flag
 * field that is always read and written under the instance lock. The constructor tags the view
 * with this binding, marks it dirty and makes an inherited call. The pending check then reports
 * true until the execute step clears the flags.
 */
package o;

import android.view.View;
import android.widget.LinearLayout;

import hr.telleza.android.ae.core.elements.groups.AEGroupValidatorPresenter;
import hr.telleza.android.jimba.mUCI.si.R;

public final class GroupValidatorBinding extends BaseBinding {
    /**
     * Starts at -1, so every bit is set and any check made before the constructor finishes sees
     * pending work; the constructor then sets it to 2.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootView;

    public GroupValidatorBinding(getValueInclusion bindingComponent, View view) {
        this(bindingComponent, view, read(bindingComponent, view, 1, null, null));
    }

    private GroupValidatorBinding(getValueInclusion bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view);
        // Index 0 of the array built by read is the root LinearLayout.
        this.rootView = (LinearLayout) objArr[0];
        this.rootView.setTag(null);
        // Storing the binding under R.id.dataBinding lets code holding only the view find this
        // binding again.
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean MediaBrowserCompat$ItemReceiver() {
        synchronized (this) {
            // Any nonzero value counts as pending, whether it is 2, -1 or another value.
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj) {
        // Only variable id 18 is handled; any other id returns false so the caller knows this
        // binding did not take it.
        if (18 != i) {
            return false;
        }
        AEGroupValidatorPresenter aEGroupValidatorPresenter = (AEGroupValidatorPresenter) obj;
        return true;
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj, int i2) {
        // No observed field is registered here, so every change notification is reported as not
        // handled.
        return false;
    }
}
