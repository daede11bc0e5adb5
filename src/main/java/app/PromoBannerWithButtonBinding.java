package app;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoBannerWithButtonPresenter;

import o.LabelTextView;

/**
 * Binding base of the promo banner with a button (element_ae_promo_banner_with_button and its footer
 * variant): its button, card, icon, image, three texts and the presenter. Its presenter knows it as
 * common.WithButtonLayoutBinding and reads its button.
 */
public abstract class PromoBannerWithButtonBinding extends ViewDataBinding {
    public final LayoutHelperView mButton;
    public final CardView card;
    public final ImageView mIcon;
    public final ImageView mImage;
    public final LabelTextView mSubtitle;
    public final LabelTextView mTitle;
    public final LabelTextView mDescription;
    protected AEPromoBannerWithButtonPresenter mPresenter;

    protected PromoBannerWithButtonBinding(Object bindingComponent, View root, LayoutHelperView button, CardView card,
            ImageView icon, ImageView image, LabelTextView subtitle, LabelTextView title, LabelTextView description) {
        super(bindingComponent, root, 0);
        this.mButton = button;
        this.card = card;
        this.mIcon = icon;
        this.mImage = image;
        this.mSubtitle = subtitle;
        this.mTitle = title;
        this.mDescription = description;
    }

    public LayoutHelperView getButton() {
        return mButton;
    }

    /** The implementation keeps its dirty flags to itself: a rebind runs its bindings. */
    @Override
    public void invalidateAll() {
        requestRebind();
    }
}
