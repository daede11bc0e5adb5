package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Holds the views of the web page with an accept switch (WebPageBinding) and its model; the subclass
 * routes the action button and the switch to the model.
 */
public abstract class WebPageBindingBase extends RenamedViewDataBinding {
  public final ActionButton actionButton;
  public final LinearLayout containerSwitch;
  public final ToggleSwitch switchView;
  private final ScrollContainer scrollContainer;
  public final TextLabel textTitle;
  private final TextLabel title;
  public final WebView webView;
  /**
   * Null until setModel is called; the click handlers check for that.
   */
  protected WebPageModel model;

  protected WebPageBindingBase(Object bindingComponent, View root, ActionButton actionButton,
      LinearLayout containerSwitch, ToggleSwitch switchView, ScrollContainer scrollContainer,
      TextLabel textTitle, TextLabel title, WebView webView) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
    this.containerSwitch = containerSwitch;
    this.switchView = switchView;
    this.scrollContainer = scrollContainer;
    this.textTitle = textTitle;
    this.title = title;
    this.webView = webView;
  }

  public abstract void setModel(WebPageModel model);
}
