package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_unsupported_document_info (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentUnsupportedDocumentInfoBinding extends ViewsBinding {
  public FragmentUnsupportedDocumentInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
