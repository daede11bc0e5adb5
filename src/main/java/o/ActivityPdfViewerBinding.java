package o;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout activity_pdf_viewer (muci.ui mapper): its root, with no variables.
 */
public class ActivityPdfViewerBinding extends ViewsBinding {
  public ActivityPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
  }
}
