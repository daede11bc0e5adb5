/*
 * Holds the views of the web view layout and its model for a generated subclass that supplies them
 * and implements setViewModel. The constructor takes the views in the order that subclass passes
 * them and stores each in a final field. invalidateAll only schedules a rebind. bindProgress
 * copies an observable int into the progress bar, once at once and again on each change.
 */
package o;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import common.ObservableIntValue;
import common.ScrollObservingWebView;

/**
 * The views of the web view element's layout (element_ae_webview) and its web model; the generated
 * binding (WebViewBinding) supplies them in constructor order (by name, as the data-binding compiler
 * orders them).
 */
public abstract class BaseWebViewBinding extends ViewDataBinding {
    public final ActionButton actionButton;
    public final ImageView backButton;
    public final ImageView forwardButton;
    public final ImageView closeButton;
    public final View divider;
    public final View divider2;
    public final LinearLayout footer;
    public final AppTextView loadingView;
    public final LinearLayout navigationView;
    public final ProgressBar progressBar;
    public final ContainerLayout rootLayout;
    public final FrameLayout webToobar;
    public final ScrollObservingWebView webView;
    protected WebViewModel viewModel;

    /**
     * The parameters put closeButton before forwardButton, unlike the fields, so callers must
     * follow this parameter order; swapping them binds the wrong image views.
     */
    protected BaseWebViewBinding(Object bindingComponent, View root, ActionButton actionButton,
            ImageView backButton, ImageView closeButton, ImageView forwardButton, View divider,
            View divider2, LinearLayout footer, AppTextView loadingView, LinearLayout navigationView,
            ProgressBar progressBar, ContainerLayout rootLayout, FrameLayout webToobar, WebView webView) {
        // The 1 is the count of observable local fields the base binding tracks for this layout.
        super(bindingComponent, root, 1);
        this.actionButton = actionButton;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
        this.closeButton = closeButton;
        this.divider = divider;
        this.divider2 = divider2;
        this.footer = footer;
        this.loadingView = loadingView;
        this.navigationView = navigationView;
        this.progressBar = progressBar;
        this.rootLayout = rootLayout;
        this.webToobar = webToobar;
        // The layout's web view is the scroll-observing one.
        this.webView = (ScrollObservingWebView) webView;
    }

    public abstract void setViewModel(WebViewModel viewModel);

    @Override
    public void invalidateAll() {
        // Sets no dirty flags itself; it only schedules a binding pass.
        requestRebind();
    }

    /** Shows [progress] in the progress bar, now and whenever it changes. */
    public void bindProgress(final ObservableIntValue progress) {
        // Sets the current value now, because the callback below runs only on later changes.
        progressBar.setProgress(progress.getValue());
        progress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The property id is ignored, so any change notification on the value rereads it.
                progressBar.setProgress(progress.getValue());
            }
        });
    }
}
