/*
 * Looks up four views of the inflated root by id in the constructor and keeps them in public
 * fields. It also holds a ScanCodePresenter set from outside, which is only stored and returned,
 * never handed to any view here.
 */
package binding;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;

import app.ScanCodePresenter;
import app.ScreenToolbar;
import com.microblink.view.recognition.RecognizerRunnerView;
import hr.telleza.android.jimba.mUCI.si.R;
import o.ViewsBinding;

/**
 * Binding of layout fragment_adaptive_screen_scan_code_expanded (muci.ae mapper): the scan-code
 * screen's expanded camera layout: its camera view, toolbar, scan window and description area.
 */
public class FragmentAdaptiveScreenScanCodeExpandedBinding extends ViewsBinding {
  public final RecognizerRunnerView recognizerView;
  public final ScreenToolbar toolbar;
  public final View overlay;
  public final View descriptionContainer;
  private ScanCodePresenter presenter;

  public FragmentAdaptiveScreenScanCodeExpandedBinding(DataBindingComponent bindingComponent, View root) {
    super(root, bindingComponent);
    // requireViewById throws when an id is absent, so a layout missing any of these four views
    // fails at construction instead of leaving a null field.
    recognizerView = ViewCompat.requireViewById(root, R.id.recognizerView);
    toolbar = ViewCompat.requireViewById(root, R.id.toolbar);
    overlay = ViewCompat.requireViewById(root, R.id.overlay);
    descriptionContainer = ViewCompat.requireViewById(root, R.id.descriptionContainer);
  }

  /**
   * Accepts null, after which getPresenter returns null.
   */
  public void setPresenter(ScanCodePresenter presenter) {
    this.presenter = presenter;
  }

  public ScanCodePresenter getPresenter() {
    return presenter;
  }
}
