package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the recognizer screen's views; constructor parameter order must match what subclasses
 * pass.
 */
public abstract class RecognizerViewBinding extends ViewDataBinding {
  public final o.CheckableView checkableA;
  public final o.CheckableView checkableB;
  public final o.ContentView contentView;
  private android.widget.ImageView imageViewA;
  private android.widget.LinearLayout layoutA;
  public final o.PrefixTextView prefixTextView;
  /**
   * Camera recognition view from the scanning library.
   */
  public final com.microblink.view.recognition.RecognizerRunnerView recognizerView;
  public final android.view.View overlayView;
  public final android.widget.ImageView imageViewB;
  public final o.CheckableView checkableC;
  public final o.KeysView keysView;
  private android.widget.FrameLayout frameLayout;
  public final o.CheckableView checkableD;
  public final o.ModeView modeView;
  private android.widget.LinearLayout layoutB;
  public final android.widget.ViewSwitcher viewSwitcher;

  protected RecognizerViewBinding(Object bindingComponent, View root
      , o.CheckableView checkableA, o.CheckableView checkableB
      , o.ContentView contentView, android.widget.ImageView imageViewA
      , android.widget.LinearLayout layoutA
      , o.PrefixTextView prefixTextView
      , com.microblink.view.recognition.RecognizerRunnerView recognizerView
      , android.view.View overlayView, android.widget.ImageView imageViewB
      , o.CheckableView checkableC, o.KeysView keysView, android.widget.FrameLayout frameLayout
      , o.CheckableView checkableD, o.ModeView modeView
      , android.widget.LinearLayout layoutB, android.widget.ViewSwitcher viewSwitcher) {
    // Zero observable fields are registered.
    super(bindingComponent, root, 0);
    this.checkableA = checkableA;
    this.checkableB = checkableB;
    this.contentView = contentView;
    this.imageViewA = imageViewA;
    this.layoutA = layoutA;
    this.prefixTextView = prefixTextView;
    this.recognizerView = recognizerView;
    this.overlayView = overlayView;
    this.imageViewB = imageViewB;
    this.checkableC = checkableC;
    this.keysView = keysView;
    this.frameLayout = frameLayout;
    this.checkableD = checkableD;
    this.modeView = modeView;
    this.layoutB = layoutB;
    this.viewSwitcher = viewSwitcher;
  }
}
