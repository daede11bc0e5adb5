/*
 * Presents a promo card by inflating a fixed layout, unattached to its parent, when the presenter
 * is constructed and returning that binding from viewBinding; all update behavior comes from the
 * base presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.PresenterContext
import common.PromoCardElement

class AEPromoCardPresenter(
    presenterContext: PresenterContext,
    element: PromoCardElement,
    parent: ViewGroup
) : AEAbstractPresenter<PromoCardElement>(presenterContext, element, parent) {

    override val binding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558522,
        parent,
        false
    )

    override fun viewBinding(): ViewDataBinding = binding

}
