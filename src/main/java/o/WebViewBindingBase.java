/*
 * Abstract binding base for a web page screen. The constructor stores seven views, making the
 * WebView, ProgressView and ClickableView public and keeping the other four private, and
 * subclasses implement setModel for the WebModel slot.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBindingBase extends ViewDataBinding {
  public final o.ClickableView clickableView;
  private android.widget.LinearLayout container;
  private o.ActionView actionView;
  public final o.ProgressView progressView;
  private o.CheckableView checkableA;
  private o.CheckableView checkableB;
  public final android.webkit.WebView webView;
  protected WebModel mModel;

  protected WebViewBindingBase(Object bindingComponent, View root
      , o.ClickableView clickableView, android.widget.LinearLayout container
      , o.ActionView actionView, o.ProgressView progressView, o.CheckableView checkableA
      , o.CheckableView checkableB, android.webkit.WebView webView) {
    // Extends ViewDataBinding directly; the third argument 0 goes to it unchanged before any field
    // is set.
    super(bindingComponent, root, 0);
    this.clickableView = clickableView;
    this.container = container;
    this.actionView = actionView;
    this.progressView = progressView;
    this.checkableA = checkableA;
    this.checkableB = checkableB;
    this.webView = webView;
  }
  public abstract void setModel(WebModel Model);
}
