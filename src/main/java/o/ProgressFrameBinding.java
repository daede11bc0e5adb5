/*
 * Binding for a layout whose only mapped view is a FrameLayout, with no variables or listeners. It
 * keeps a dirty flag only so that hasPendingBindings reports true until the first executeBindings
 * clears it.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ProgressFrameBinding extends FrameBinding {
  private long mDirtyFlags = -1L;

  public ProgressFrameBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no id table, so the single view must come from the layout's binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private ProgressFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[0]
        );
    this.frameLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Reports every variable id as accepted even though nothing is stored.
      return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
