package o;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerSquarePresenter;

/**
 * Binding base of the square promo banner's layout (element_ae_promo_banner_square): its two extra
 * images with their spacers, its four texts, and the presenter the implementation binds. Its
 * presenter knows it as common.SquareBinding.
 */
public abstract class ReportDataBinding extends ViewDataBinding {
    public final PromoImageView titleView;
    public final PromoImageView descriptionView;
    public final Space subtitleView;
    public final Space captionView;
    public final PromoLabelView headerView;
    public final PromoLabelView footerView;
    public final PromoLabelView badgeView;
    public final PromoLabelView imageView;
    protected AEPromoBannerSquarePresenter mPresenter;

    protected ReportDataBinding(Object bindingComponent, View root, PromoImageView titleView,
            PromoImageView descriptionView, Space subtitleView, Space captionView, PromoLabelView headerView,
            PromoLabelView footerView, PromoLabelView badgeView, PromoLabelView imageView) {
        super(bindingComponent, root, 0);
        this.titleView = titleView;
        this.descriptionView = descriptionView;
        this.subtitleView = subtitleView;
        this.captionView = captionView;
        this.headerView = headerView;
        this.footerView = footerView;
        this.badgeView = badgeView;
        this.imageView = imageView;
    }

    /** The implementation marks its own flags; this schedules the pass that binds them. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
