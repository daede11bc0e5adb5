package binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.microblink.view.recognition.RecognizerRunnerView;

import hr.telleza.android.jimba.mUCI.si.R;
import o.SegmentedScanView;
import o.ViewsBinding;

/**
 * Binding of layout view_segmented_scan (muci.ae mapper): the scan view's recognizer, the area it scans
 * in, its title, and the label and detail of the value it scans.
 */
public class ViewSegmentedScanBinding extends ViewsBinding {
  public final RecognizerRunnerView recognizerView;
  public final View containerView;
  public final TextView titleView;
  public final TextView labelView;
  public final TextView detailView;
  private SegmentedScanView appearance;

  public ViewSegmentedScanBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    recognizerView = root.findViewById(R.id.recognizerView);
    containerView = root.findViewById(R.id.scanArea);
    titleView = root.findViewById(R.id.title);
    labelView = root.findViewById(R.id.label);
    detailView = root.findViewById(R.id.detail);
  }

  /** The scan view this layout shows. */
  public void bind(SegmentedScanView appearance) {
    this.appearance = appearance;
  }

  /** The detail under the scanned value's label; hidden when there is none. */
  public void setDetail(String detail) {
    detailView.setText(detail);
    detailView.setVisibility(detail == null ? View.GONE : View.VISIBLE);
  }
}
