/*
 * Binding for a layout holding one FrameLayout with no variables, listeners or expressions. The
 * constructor tags the root and calls invalidateAll, which sets the flag to 0x1; executeBindings
 * only clears it, so hasPendingBindings turns false after the first pass.
 */
package o;

import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class SpinnerFrameBinding extends FrameBindingBase {
  private long mDirtyFlags = -1L;

  public SpinnerFrameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }
  private SpinnerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (FrameLayout) bindings[0]
        );
    // Clears the binding tag that mapBindings used to place the frame in slot 0.
    this.frame.setTag(null);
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
      // Returns true for any id, so every setVariable call looks accepted while nothing changes.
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
