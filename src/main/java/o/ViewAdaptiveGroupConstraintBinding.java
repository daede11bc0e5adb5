/*
 * Wraps the constraint group layout, whose root is the ConstraintLayout itself, and exposes it as
 * constraintLayout. It binds no variables and observes no fields, so a binding pass only clears
 * the dirty flag.
 */
package o;

import android.view.View;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout view_adaptive_group_constraint: a ConstraintLayout its children are anchored in
 * (constraintLayout, the name AEGroupConstraintPresenter reads), with no variables.
 */
public final class ViewAdaptiveGroupConstraintBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;
  private long mDirtyFlags = -1L;

  public ViewAdaptiveGroupConstraintBinding(DataBindingComponent bindingComponent, View root) {
    // One binding: the root, which is the ConstraintLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private ViewAdaptiveGroupConstraintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.constraintLayout = (ConstraintLayout) bindings[0];
    // The tag read while mapping is cleared, and then setRootTag attaches this binding to the root
    // view.
    this.constraintLayout.setTag(null);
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
    // No observable is ever registered, so this never asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
