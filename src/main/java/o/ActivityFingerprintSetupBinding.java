/*
 * Binds the fingerprint setup layout's root FrameLayout and keeps a single dirty flag, since the
 * layout binds nothing; the constructor maps the view, clears its tag, tags the root and marks the
 * first bind pending.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout activity_fingerprint_setup: the FrameLayout the setup screens are shown in,
 * with no variables.
 */
public final class ActivityFingerprintSetupBinding extends ViewDataBinding {
  public final FrameLayout fragmentContainer;
  /**
   * Starts at -1 so bindings count as pending even before the constructor's invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public ActivityFingerprintSetupBinding(DataBindingComponent bindingComponent, View root) {
    // One slot and no id table: slot 0 is the layout's root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ActivityFingerprintSetupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.fragmentContainer = (FrameLayout) bindings[0];
    this.fragmentContainer.setTag(null);
    setRootTag(root);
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
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag; the layout has no expressions to evaluate.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
