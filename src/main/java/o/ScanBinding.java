/*
 * Binds the scan screen layout, which declares no variables. Construction maps seventeen views,
 * slots 0 to 16, through mapBindings. It hands sixteen of them to RecognizerViewBinding and keeps
 * slot 0 as the root view. It then sets one dirty bit and requests a rebind. executeBindings only
 * clears the flags, so once the first rebind runs, hasPendingBindings returns false. setVariable
 * and onFieldChange change nothing.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewSwitcher;

import androidx.databinding.DataBindingComponent;

import com.microblink.view.recognition.RecognizerRunnerView;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ScanBinding extends RecognizerViewBinding {

    /**
     * Maps each child view id to slots 1 through 16. Slot 0, read into rootView below, is not in
     * this table.
     */
    private static final SparseIntArray sViewsWithIds;
    private final RootView rootView;
    // uncomputed states
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recognizerView, 1);
        sViewsWithIds.put(R.id.topContainer, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(com.microblink.library.R.id.title, 4);
        sViewsWithIds.put(R.id.accountPicker, 5);
        sViewsWithIds.put(R.id.accountLabel, 6);
        sViewsWithIds.put(R.id.accountHint, 7);
        sViewsWithIds.put(R.id.arrow, 8);
        sViewsWithIds.put(R.id.viewSwitcher, 9);
        sViewsWithIds.put(R.id.scanArea, 10);
        sViewsWithIds.put(R.id.bottom, 11);
        sViewsWithIds.put(R.id.scanHint, 12);
        sViewsWithIds.put(R.id.scanFlash, 13);
        sViewsWithIds.put(R.id.generateCodeView, 14);
        sViewsWithIds.put(R.id.tabsContainer, 15);
        sViewsWithIds.put(R.id.tabs, 16);
    }
    public ScanBinding(DataBindingComponent bindingComponent, View root) {
        // The count of 17 sizes the array for slot 0 plus the sixteen ids in the table.
        this(bindingComponent, root, mapBindings(
                bindingComponent, root, 17, null, ScanBinding.sViewsWithIds));
    }

    private ScanBinding(DataBindingComponent bindingComponent, View root, Object [] bindings) {
        // The arguments follow the superclass parameter order, not slot order. Each cast must
        // match its slot's view type, for example slot 7 (accountHint) goes first as a TextLabel.
        super(bindingComponent, root
                , (TextLabel) bindings[7]
                , (TextLabel) bindings[6]
                , (RootView) bindings[5]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[11]
                , (CodeView) bindings[14]
                , (RecognizerRunnerView) bindings[1]
                , (View) bindings[10]
                , (ImageView) bindings[13]
                , (TextLabel) bindings[12]
                , (TabBar) bindings[16]
                , (FrameLayout) bindings[15]
                , (TextLabel) bindings[4]
                , (AppToolbar) bindings[3]
                , (LinearLayout) bindings[2]
                , (ViewSwitcher) bindings[9]
        );
        // Replaced at once by 0x1 below, so exactly one bit is pending until the first
        // executeBindings.
        this.mDirtyFlags = -1;
        this.rootView = (RootView) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root view under the dataBinding id.
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // There are no expressions to evaluate. Clearing the flags is the whole pass and makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any variable id and value without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, so field-change notifications never trigger a rebind.
        return false;
    }
}
