package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import o.ViewsBinding;

/**
 * Binding of layout fragment_pdf_viewer (muci.ae mapper): its root frame, with no variables.
 */
public class FragmentPdfViewerBinding extends ViewsBinding {
  public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
