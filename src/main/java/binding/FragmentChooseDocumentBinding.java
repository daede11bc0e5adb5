package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_choose_document (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentChooseDocumentBinding extends ViewsBinding {
  public FragmentChooseDocumentBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
