/*
 * A data-binding base for a layout holding a progress bar and an image view; it exposes both views
 * plus a view model that concrete subclasses store through setViewModel.
 */
package o;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressLayoutBinding extends ViewDataBinding {
    public final ImageLayout image;
    public final ProgressBar progressBar;
    protected ProgressViewModel viewModel;

    protected ProgressLayoutBinding(Object bindingComponent, View view, ProgressBar progressBar, ImageLayout image) {
        // The 1 is the local field count, which tells ViewDataBinding to track one observable
        // field.
        super(bindingComponent, view, 1);
        this.progressBar = progressBar;
        this.image = image;
    }

    public abstract void setViewModel(ProgressViewModel viewModel);
}
