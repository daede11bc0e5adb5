package app;

import android.view.View;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerExpandedPresenter;
import o.RenamedViewDataBinding;

/**
 * Binding base of the expanded promo banner's layout (element_ae_promo_banner_expanded): its overlay view
 * (content, which takes the overlay card), its two texts and the presenter. Its implementation overrides
 * the binding's members under the data-binding copy's names (o.RenamedViewDataBinding). Its presenter
 * knows it as common.ExpandedBinding.
 */
public abstract class PromoBannerExpandedBinding extends RenamedViewDataBinding {
    public final View content;
    public final ElementTextView mboundView2;
    public final ElementTextView mboundView1;
    protected AEPromoBannerExpandedPresenter mPresenter;

    protected PromoBannerExpandedBinding(Object bindingComponent, View root, View content,
            ElementTextView mboundView2, ElementTextView mboundView1) {
        super(bindingComponent, root, 0);
        this.content = content;
        this.mboundView2 = mboundView2;
        this.mboundView1 = mboundView1;
    }

    /** notifyPropertyChanged */
    protected void write(int fieldId) {
        notifyPropertyChanged(fieldId);
    }
}
