/*
 * Data binding for a two-choice view that sends clicks on the primary and secondary checkable
 * items to a ChoiceModel. Pending work is tracked in dirtyFlags under the object's lock: bit 2 is
 * set once at construction so the first RemoteActionCompatParcelizer pass attaches the click
 * listeners, and bit 1 is set whenever a new model is assigned. Both listeners carry an id that
 * onBindingClick maps to the matching model method, and clicks are ignored while no model is set.
 */
package app;

import android.util.SparseIntArray;
import android.view.View;

import com.microblink.library.R;

public final class ChoiceBindingImpl extends ChoiceBinding implements BindingClickListener.Listener {

    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback1;
    private long dirtyFlags = -1L;



    static {
        // Maps layout view ids to slots in the array filled by read; these supply objArr[3] to
        // objArr[6] for the superclass constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.errorMessage, 5);
        sViewsWithIds.put(hr.telleza.android.jimba.mUCI.si.R.id.chooseOptionText, 6);
    }

    public ChoiceBindingImpl(BindingComponentProvider bindingComponent, View view) {
        // read gathers seven views, with the root at index 0, into the array that the private
        // constructor hands to the superclass.
        this(bindingComponent, view, read(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private ChoiceBindingImpl(BindingComponentProvider bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, (CheckableItemView) objArr[6], (CheckableItemView) objArr[5], (CheckableItemView) objArr[1], (ImageItemView) objArr[4],  (BindingRootLayout) objArr[0], (ContentLayout) objArr[2], (CheckableItemView) objArr[3]);
        this.secondaryCheckable.setTag(null);
        this.imageView.setTag(null);
        this.primaryCheckable.setTag(null);
        view.setTag(hr.telleza.android.jimba.mUCI.si.R.id.dataBinding, this);
        this.callback1 = new BindingClickListener(this, 1);
        this.callback2 = new BindingClickListener(this, 2);
        synchronized (this) {
            // Overwrites the initial -1 so only the listener-setup bit is pending before the first
            // pass.
            this.dirtyFlags = 2L;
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
    public final boolean IconCompatParcelizer(int id, Object objArr) {
        // Only variable id 18 is handled here, and it must carry a ChoiceModel or the cast throws.
        if (18 != id) {
            return false;
        }
        setChoiceModel((ChoiceModel) objArr);
        return true;
    }

    @Override
    public final void setChoiceModel(ChoiceModel behavior) {
        this.behavior = behavior;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        write(18);
        super.MediaBrowserCompat$MediaItem$1();
    }

    @Override
    public final void RemoteActionCompatParcelizer() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a model set during this pass
            // marks the binding dirty again instead of being lost.
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ChoiceModel behavior2 = this.behavior;
        // Listeners are attached only while bit 2 is pending, which in this class happens once
        // after construction; later model changes set only bit 1.
        if ((j & 2) != 0) {
            this.secondaryCheckable.setOnClickListener(this.callback1);
            this.primaryCheckable.setOnClickListener(this.callback2);
        }
    }

    @Override
    public final void onBindingClick(int sourceId, View view) {
        boolean hasModel = false;
        // Source 1 comes from the listener on the secondary item and source 2 from the primary
        // one; any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                if (this.behavior != null) {
                    hasModel = true;
                }
                if (hasModel) {
                    this.behavior.onPrimaryClick();
                }
            }
        } else {
            if (this.behavior != null) {
                hasModel = true;
            }
            if (hasModel) {
                this.behavior.onSecondaryClick();
            }
        }
    }

    @Override
    public final boolean IconCompatParcelizer(int i, Object obj, int i2) {
        return false;
    }
}
