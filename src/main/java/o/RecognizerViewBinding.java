/*
 * Abstract binding base for a recognition screen. The constructor receives sixteen views from a
 * subclass and stores each one, among them a RecognizerRunnerView, an overlay, a ViewSwitcher, a
 * tab bar and a toolbar. Twelve are public final fields. Four of them (imageViewA, layoutA,
 * frameLayout and layoutB) are private and are not read in this class.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecognizerViewBinding extends RenamedViewDataBinding {
  public final o.TextLabel checkableA;
  public final o.TextLabel checkableB;
  public final o.RootView contentView;
  private android.widget.ImageView imageViewA;
  private android.widget.LinearLayout layoutA;
  public final o.CodeView prefixTextView;
  public final com.microblink.view.recognition.RecognizerRunnerView recognizerView;
  public final android.view.View overlayView;
  public final android.widget.ImageView imageViewB;
  public final o.TextLabel checkableC;
  public final o.TabBar keysView;
  private android.widget.FrameLayout frameLayout;
  public final o.TextLabel checkableD;
  public final o.AppToolbar modeView;
  private android.widget.LinearLayout layoutB;
  /**
   * Holds the switcher itself; which child it shows is not decided here.
   */
  public final android.widget.ViewSwitcher viewSwitcher;

  protected RecognizerViewBinding(Object bindingComponent, View root
      , o.TextLabel checkableA, o.TextLabel checkableB
      , o.RootView contentView, android.widget.ImageView imageViewA
      , android.widget.LinearLayout layoutA
      , o.CodeView prefixTextView
      , com.microblink.view.recognition.RecognizerRunnerView recognizerView
      , android.view.View overlayView, android.widget.ImageView imageViewB
      , o.TextLabel checkableC, o.TabBar keysView, android.widget.FrameLayout frameLayout
      , o.TextLabel checkableD, o.AppToolbar modeView
      , android.widget.LinearLayout layoutB, android.widget.ViewSwitcher viewSwitcher) {
    // The parent receives bindingComponent and root as given, with 0 as its third argument; the
    // view fields are assigned only after it returns.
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
