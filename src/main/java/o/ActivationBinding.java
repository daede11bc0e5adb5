package o;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_activation_consent: the activation code, the consent box and the next
 * button, handed to the attached ActivationHandler.
 */
public final class ActivationBinding extends ViewsBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.inputField, 1);
    sViewsWithIds.put(R.id.consentCheckBox, 2);
    sViewsWithIds.put(R.id.nextButton, 3);
  }

  public final EditText inputField;
  public final CheckBox consentCheckBox;
  public final Button nextButton;

  public ActivationBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ActivationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, bindingComponent);
    this.inputField = (EditText) bindings[1];
    this.consentCheckBox = (CheckBox) bindings[2];
    this.nextButton = (Button) bindings[3];
  }

  /** The consent box re-syncs the handler's state; the next button runs its action. */
  public void setHandler(ActivationHandler handler) {
    consentCheckBox.setOnCheckedChangeListener((button, checked) -> handler.syncState());
    nextButton.setOnClickListener(v -> handler.onAction());
  }
}
