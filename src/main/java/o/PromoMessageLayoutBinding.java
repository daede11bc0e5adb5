package o;

import android.view.View;

import hr.telleza.android.muci.ui.adaptive.elements.AEPromoMessagePresenter;

/**
 * Binding base of the promo message's layout (element_ae_promo_message): its presenter. Its implementation
 * takes its variable through onFieldChange(id, value) and notifies by requestRebind(id).
 */
public abstract class PromoMessageLayoutBinding extends BaseBinding {
    protected AEPromoMessagePresenter presenter;

    protected PromoMessageLayoutBinding(Object bindingComponent, View view) {
        super(bindingComponent, view);
    }

    /** setVariable */
    public abstract boolean onFieldChange(int variableId, Object value);

    @Override
    public boolean setVariable(int variableId, Object value) {
        return onFieldChange(variableId, value);
    }

    /** notifyPropertyChanged */
    protected void requestRebind(int fieldId) {
        notifyPropertyChanged(fieldId);
    }

    public AEPromoMessagePresenter getPresenter() {
        return presenter;
    }
}
