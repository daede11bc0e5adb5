/*
 * Abstract data binding base for a screen with header, content, messages, footer, progress and
 * tooltip views, plus presenter and view model variables. A concrete subclass passes the view
 * references to the constructor, which only stores them. The static inflate runs binding setup
 * first, then inflates a fixed layout resource through ViewDataBinding and casts the result to
 * this type.
 */
package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBarForegroundBinding extends ViewDataBinding {
    /**
     * Holds the values given to the abstract setters; subclasses set them and decide how they
     * reach the views.
     */
    protected CameraPresenter presenter;
    protected ForegroundViewModel viewModel;
    private LinearLayout topLayout;
    private LinearLayout primaryButton;
    public final ScreenLayout titleView;
    public final HeaderView headerView;
    public final ImageView closeImage;
    public final ImageView secondaryImage;
    public final ScrollContainer contentView;
    public final LabelView topMessage;
    public final LabelView titleText;
    public final LabelView bodyText;
    public final FooterView footer;
    public final LabelView bottomMessage;
    public final ProgressView progress;
    private LinearLayout footerLayout;
    public final TooltipContainer tooltipContainer;

    public abstract void setPresenter(CameraPresenter cameraPresenter);

    public abstract void setViewModel(ForegroundViewModel foregroundViewModel);

    protected StatusBarForegroundBinding(Object obj, View view, LinearLayout topLayout, LinearLayout primaryButton, ScreenLayout titleView, HeaderView headerView, ImageView closeImage, ImageView secondaryImage, ScrollContainer contentView, LabelView topMessage, LabelView titleText, LabelView bodyText, FooterView footer, LabelView bottomMessage, ProgressView progress, LinearLayout footerLayout, TooltipContainer tooltipContainer) {
        // Zero observable fields are registered with the base binding.
        super(obj, view, 0);
        this.topLayout = topLayout;
        this.primaryButton = primaryButton;
        this.titleView = titleView;
        this.headerView = headerView;
        this.closeImage = closeImage;
        this.secondaryImage = secondaryImage;
        this.contentView = contentView;
        this.topMessage = topMessage;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footer = footer;
        this.bottomMessage = bottomMessage;
        this.progress = progress;
        this.footerLayout = footerLayout;
        this.tooltipContainer = tooltipContainer;
    }

    public static StatusBarForegroundBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Runs before inflation so setup is done by the time inflateInternal creates the binding.
        BindingSetup.prepare();
        // attachToParent is false, so the inflated root is not added to viewGroup; the cast holds
        // only if the layout's binding class extends this one.
        return (StatusBarForegroundBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131558567, viewGroup, false, null);
    }
}
