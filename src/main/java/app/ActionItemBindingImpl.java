/*
 * Binds an action row layout with two clickable action views, and forwards each click to the first
 * or second action of an ActionViewModel. mDirtyFlags records pending work under the object's
 * lock, and RemoteActionCompatParcelizer consumes it. onCallbackClick reads the view model at
 * click time, so swapping the model needs no listener change.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.microblink.library.R;

public final class ActionItemBindingImpl extends ActionItemBinding implements ClickCallback.Listener {
    private static final SparseIntArray sIds;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    /**
     * Bit 1 means the view model was replaced and bit 2 means the click listeners are not yet
     * attached; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;

    static {
        sIds = new SparseIntArray();
        ActionItemBindingImpl.sIds.put(R.id.title, 3);
        ActionItemBindingImpl.sIds.put(R.id.image, 4);
        ActionItemBindingImpl.sIds.put(hr.telleza.android.jimba.mUCI.si.R.id.description, 5);
    }

    public ActionItemBindingImpl(BindingComponent component, View root) {
        this(component, root, ActionItemBindingImpl.mapBindings(component, root, 6, null, ActionItemBindingImpl.sIds));
    }

    private ActionItemBindingImpl(BindingComponent component, View root, Object[] views) {
        // The casts fix the type of each of the six slots, so a layout with a different view type
        // at one of these slots fails here with ClassCastException.
        super(component, root, ((ItemView) views[2]), ((LabelView) views[5]), ((LabelView) views[1]), ((ImageView) views[4]), ((ItemLayout) views[0]), ((LabelView) views[3]));
        this.mDirtyFlags = -1;
        this.secondActionView.setTag(null);
        this.firstActionView.setTag(null);
        this.contentView.setTag(null);
        root.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        this.mCallback1 = new ClickCallback(this, 1);
        this.mCallback2 = new ClickCallback(this, 2);
        synchronized(this) {
            // Only bit 2 is set, so the first binding pass attaches the click listeners; no view
            // model exists yet.
            this.mDirtyFlags = 2;
        }

        this.MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags == 0) {
                return false;
            }
        }

        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 18: {
                this.setViewModel(((ActionViewModel)variable));
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void setViewModel(ActionViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }

        this.notifyPropertyChanged(18);
        super.MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        ActionViewModel viewModel = this.viewModel;
        if((dirtyFlags & 2) != 0) {
            this.secondActionView.setOnClickListener(this.mCallback2);
            this.firstActionView.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final void onCallbackClick(int sourceId, View view) {
        boolean hasViewModel;
        ActionViewModel viewModel;
        switch(sourceId) {
            case 1: {
                viewModel = this.viewModel;
                if(viewModel != null) {
                    hasViewModel = true;
                }
                else {
                    hasViewModel = false;
                }

                if(hasViewModel) {
                    viewModel.onFirstAction();
                }

                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if(viewModel != null) {
                    hasViewModel = true;
                }
                else {
                    hasViewModel = false;
                }

                if(hasViewModel) {
                    viewModel.onSecondAction();
                }
            }
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
