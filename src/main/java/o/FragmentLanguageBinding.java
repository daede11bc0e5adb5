/*
 * Binds the language settings layout: it maps the options list and confirm button out of the view
 * tree and, whenever the handler changes, requests a rebind so the confirm button's click calls
 * that handler's onConfirm. Dirty flags, guarded by the binding's lock, record that a rebind is
 * pending until executeBindings clears them.
 */
package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_language_settings: the list the language options go in and the confirm button,
 * which calls the handler's onConfirm.
 */
public final class FragmentLanguageBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.optionsContainer, 1);
    sViewsWithIds.put(R.id.confirmButton, 2);
  }

  public final LinearLayout optionsContainer;
  public final Button confirmButton;
  protected ActionHandler mHandler;
  /**
   * All bits are set at first; the constructor's invalidateAll sets it to 0x2, and any nonzero
   * value means bindings are pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentLanguageBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.optionsContainer = (LinearLayout) bindings[1];
    this.confirmButton = (Button) bindings[2];
    ((FrameLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static FragmentLanguageBinding bind(View view) {
    return new FragmentLanguageBinding(null, view);
  }

  public void setHandler(ActionHandler handler) {
    this.mHandler = handler;
    synchronized(this) {
      // Bit 0x1 marks a changed handler; executeBindings resets every bit however the flags were
      // set.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  public ActionHandler getHandler() {
    return mHandler;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // The handler is read under the same lock that clears the flags, so a setHandler racing with
    // this pass either lands before it or sets a flag for another pass.
    final ActionHandler handler;
    synchronized(this) {
      mDirtyFlags = 0;
      handler = mHandler;
    }
    confirmButton.setOnClickListener(handler == null ? null : v -> handler.onConfirm());
  }
}
