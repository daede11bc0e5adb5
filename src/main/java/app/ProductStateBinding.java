package app;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEProductStatePresenter;

/**
 * Binding base of the product state's layout (element_ae_product_state): its image, its texts and
 * its state label, the state (enabled or not) and the presenter the implementation binds. Its
 * presenter knows it as common.ProductStateBinding.
 */
public abstract class ProductStateBinding extends ViewDataBinding {
    public final BindingTextView label;
    public final BindingImageView title;
    public final BindingTextView footer;
    public final BindingTextView icon;
    public final BindingTextView subtitle;
    protected Boolean enabledState;
    protected AEProductStatePresenter presenter;

    protected ProductStateBinding(Object bindingComponent, View root, BindingTextView label, BindingImageView title,
            BindingTextView footer, BindingTextView icon, BindingTextView subtitle) {
        super(bindingComponent, root, 0);
        this.label = label;
        this.title = title;
        this.footer = footer;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /** Whether the product is in its enabled state: the label shows the model's label for it. */
    public abstract void setEnabledState(Boolean enabledState);

    /** The implementation marks its own flags; this schedules the pass that binds them. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
