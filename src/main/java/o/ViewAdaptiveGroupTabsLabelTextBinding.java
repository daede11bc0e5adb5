/*
 * Wraps the tab label layout, whose root view is itself the TabTitleView passed to the superclass
 * as title. There are no variables or observed fields, so a binding pass only resets the dirty
 * flag.
 */
package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * view_adaptive_group_tabs_label_text inflated: its root is the title; the layout binds no variables.
 */
public class ViewAdaptiveGroupTabsLabelTextBinding extends TabTitleBinding {
    private long mDirtyFlags = -1;

    public ViewAdaptiveGroupTabsLabelTextBinding(DataBindingComponent bindingComponent, View root) {
        // One binding: the root, which is the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ViewAdaptiveGroupTabsLabelTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots; bindings[0] must be a TabTitleView or this cast
        // fails.
        super(bindingComponent, root, 0, (TabTitleView) bindings[0]);
        // The title's mapping tag is cleared before setRootTag records this binding on the root.
        title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
