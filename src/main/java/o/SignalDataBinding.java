package o;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerPresenter;

/**
 * Binding base of the promo banner's layout (element_ae_promo_banner): its content layout, which takes the
 * overlay card, and the presenter the implementation binds. Its presenter knows it as
 * common.PromoBannerLayoutBinding.
 */
public abstract class SignalDataBinding extends ViewDataBinding {
    public final LinearLayout layout;
    protected AEPromoBannerPresenter mPresenter;

    protected SignalDataBinding(Object bindingComponent, View root, LinearLayout layout) {
        super(bindingComponent, root, 0);
        this.layout = layout;
    }

    /** The implementation marks its own flags; this schedules the pass that binds them. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
