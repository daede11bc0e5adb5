/*
 * Abstract data binding base that stores a button view and a toolbar for a concrete subclass and
 * declares a view model that subclasses set.
 */
package o;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StatusBarScrimColorBinding extends ViewDataBinding {
    public final ButtonView scrollView;
    public final ToolbarView toolbar;
    protected ScrimViewModel viewModel;

    public abstract void setViewModel(ScrimViewModel scrimViewModel);

    protected StatusBarScrimColorBinding(Object obj, View view, ButtonView scrollView, ToolbarView toolbar) {
        // Zero observable fields are registered with the base binding.
        super(obj, view, 0);
        this.scrollView = scrollView;
        this.toolbar = toolbar;
    }
}
