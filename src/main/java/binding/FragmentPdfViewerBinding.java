package binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import hr.telleza.android.jimba.mUCI.si.R;
import o.ViewsBinding;

/**
 * Binding of layout fragment_pdf_viewer (muci.ae mapper; o.PdfViewerFragment names it PdfViewerBinding):
 * the document view and the confirm button, whose click goes to the handler.
 */
public class FragmentPdfViewerBinding extends ViewsBinding {
  public final o.PdfView pdfView;
  public final Button confirmButton;

  public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    pdfView = root.findViewById(R.id.pdfView);
    confirmButton = root.findViewById(R.id.confirmButton);
  }

  public void setHandler(o.ConfirmHandler handler) {
    confirmButton.setOnClickListener(handler == null ? null : v -> handler.onConfirmClicked());
  }
}
