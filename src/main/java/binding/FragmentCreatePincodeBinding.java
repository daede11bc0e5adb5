package binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_create_pincode (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentCreatePincodeBinding extends ViewDataBinding {
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentCreatePincodeBinding(DataBindingComponent bindingComponent, View root) {
    // One slot for the root, with no includes and no views by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentCreatePincodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables: every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so executing only clears the dirty state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
