package o;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * ViewDataBinding with the member names that the obfuscated bindings override and call beside the
 * library's own: MediaBrowserCompat$ItemReceiver is hasPendingBindings, RemoteActionCompatParcelizer
 * is executeBindings, IconCompatParcelizer is setVariable and onFieldChange,
 * MediaBrowserCompat$MediaItem$1 is requestRebind and read is mapBindings. A binding overrides one
 * name or the other; the one it leaves alone answers as a binding with nothing to bind.
 */
public abstract class RenamedViewDataBinding extends ViewDataBinding {
    protected RenamedViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    protected static Object[] read(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    protected void MediaBrowserCompat$MediaItem$1() {
        requestRebind();
    }

    public boolean MediaBrowserCompat$ItemReceiver() {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return MediaBrowserCompat$ItemReceiver();
    }

    public void RemoteActionCompatParcelizer() {
    }

    @Override
    protected void executeBindings() {
        RemoteActionCompatParcelizer();
    }

    public boolean IconCompatParcelizer(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return IconCompatParcelizer(variableId, variable);
    }

    protected boolean IconCompatParcelizer(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return IconCompatParcelizer(localFieldId, object, fieldId);
    }

    /** The obfuscated bindings keep their dirty flags to themselves: a rebind runs their bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
