package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_activation_consent: the activation code, the consent box and the next
 * button, handed to the attached ActivationHandler.
 */
public final class ActivationBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.inputField, 1);
    sViewsWithIds.put(R.id.consentCheckBox, 2);
    sViewsWithIds.put(R.id.nextButton, 3);
  }

  public final EditText inputField;
  public final CheckBox consentCheckBox;
  public final Button nextButton;
  private long mDirtyFlags = -1L;

  public ActivationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.inputField = (EditText) bindings[1];
    this.consentCheckBox = (CheckBox) bindings[2];
    this.nextButton = (Button) bindings[3];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /** The consent box re-syncs the handler's state; the next button runs its action. */
  public void setHandler(ActivationHandler handler) {
    consentCheckBox.setOnCheckedChangeListener((button, checked) -> handler.syncState());
    nextButton.setOnClickListener(v -> handler.onAction());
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
