package o;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.jimba.mUCI.si.R;
import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerCompactPresenter;

/**
 * Binding base of the compact promo banner's layout (element_ae_promo_banner_compact): its card
 * (which also takes the banner's tap), content container, images, spacers and title, and the
 * presenter the implementation binds. Its presenter knows it as common.PromoBannerCompactBinding.
 */
public abstract class DeviceDataBinding extends ViewDataBinding {
    public final PromoImageView image;
    public final PromoContainer container;
    public final PromoImageView subtitleView;
    public final PromoImageView descriptionView;
    public final PromoCardView card;
    public final PromoCardView headerView;
    public final Space titleView;
    public final Space imageView;
    public final PromoTextView footerView;
    protected AEPromoBannerCompactPresenter mPresenter;

    protected DeviceDataBinding(Object bindingComponent, View root, PromoImageView image, PromoContainer container,
            PromoImageView subtitleView, PromoImageView descriptionView, PromoCardView card, Space titleView,
            Space imageView, PromoTextView footerView) {
        super(bindingComponent, root, 0);
        this.image = image;
        this.container = container;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.card = card;
        this.headerView = card;
        this.titleView = titleView;
        this.imageView = imageView;
        this.footerView = footerView;
    }

    public static DeviceDataBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return DataBindingUtil.inflate(inflater, R.layout.element_ae_promo_banner_compact, parent, false);
    }

    /** The implementation marks its own flags; this schedules the pass that binds them. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
