package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;

/**
 * Binding of layout fragment_pdf_viewer (muci.ae mapper; o.PdfViewerFragment names it PdfViewerBinding):
 * the document view, the confirm button, and its variable handler, which the button's click calls.
 */
public class FragmentPdfViewerBinding extends ViewDataBinding {
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.pdfView, 1);
    sViewsWithIds.put(R.id.confirmButton, 2);
  }

  private final FrameLayout mboundView0;
  public final o.PdfView pdfView;
  public final Button confirmButton;
  private o.ConfirmHandler mHandler;

  private long mDirtyFlags = -1L;

  public FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private FragmentPdfViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.pdfView = (o.PdfView) bindings[1];
    this.confirmButton = (Button) bindings[2];
    root.setTag(R.id.dataBinding, this);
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

  public void setHandler(o.ConfirmHandler handler) {
    mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables by id: every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    o.ConfirmHandler handler = mHandler;
    synchronized(this) {
      mDirtyFlags = 0;
    }
    confirmButton.setOnClickListener(handler == null ? null : v -> handler.onConfirmClicked());
  }
}
