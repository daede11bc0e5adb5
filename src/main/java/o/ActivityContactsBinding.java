/*
 * Binding for a contacts layout with one FrameLayout and no variables or observed fields, so a
 * rebind only clears the dirty flag.
 */
package o;

import android.view.View;
import android.widget.FrameLayout;

import hr.telleza.android.jimba.mUCI.si.R;

public final class ActivityContactsBinding extends ActivityContactsBindingBase {

  private long mDirtyFlags = -1;

  public ActivityContactsBinding(
      DataBindingComponent bindingComponent,
      View root
  ) {
    // mapBindings gathers one view from the layout into an array, and the private constructor
    // passes element 0 on as the FrameLayout.
    this(
      bindingComponent,
      root,
      mapBindings(
        bindingComponent,
        root,
        1,
        null,
        null
      )
    );
  }

  private ActivityContactsBinding(
      DataBindingComponent bindingComponent,
      View root,
      Object[] bindings
  ) {
    super(
      bindingComponent,
      root,
      (FrameLayout)bindings[0]
    );
    // Tagging root with this binding lets it be found from the view. Setting the flag to 1 before
    // requestRebind keeps hasPendingBindings true until executeBindings resets it to 0.
    mRootView.setTag(null);
    root.setTag(R.id.dataBinding,this);
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0L) {
        return true;
      }
    }

    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public final boolean onFieldChange(
      int localFieldId,
      Object object,
      int fieldId
  ) {
    return false;
  }

  @Override
  public final boolean setVariable(
      int variableId,
      Object variable
  ) {
    return true;
  }
}
