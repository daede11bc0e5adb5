/*
 * Abstract data binding base for a warning screen: it stores a toolbar, labels, an image and a
 * content layout passed in by a concrete subclass, and declares a view model variable that
 * subclasses set through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBarForegroundColorBinding extends ViewDataBinding {
    private LabelView cancelButton;
    public final ButtonView toolbar;
    public final LabelView toolbarColor;
    protected WarningViewModel viewModel;
    public final ContentLayout warningIcon;
    private LabelView warningTitle;
    private ImageView warningView;

    public abstract void setViewModel(WarningViewModel warningViewModel);

    protected StatusBarForegroundColorBinding(Object obj, View view, ButtonView toolbar, LabelView cancelButton, LabelView toolbarColor, ImageView warningView, ContentLayout warningIcon, LabelView warningTitle) {
        // Zero observable fields are registered with the base binding.
        super(obj, view, 0);
        this.toolbar = toolbar;
        this.cancelButton = cancelButton;
        this.toolbarColor = toolbarColor;
        this.warningView = warningView;
        this.warningIcon = warningIcon;
        this.warningTitle = warningTitle;
    }
}
