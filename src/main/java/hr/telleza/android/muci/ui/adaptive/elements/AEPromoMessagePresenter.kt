/*
 * Presents a promo message from a fixed, unattached layout and, after the base update, applies the
 * style carried by the element's result to the root view.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.PresenterContext
import common.PromoMessageElement

class AEPromoMessagePresenter(
    presenterContext: PresenterContext,
    element: PromoMessageElement,
    parent: ViewGroup
) : AEAbstractPresenter<PromoMessageElement>(presenterContext, element, parent) {

    override val binding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558523,
        parent,
        false
    )

    override fun viewBinding(): ViewDataBinding = binding

    override fun onUpdate() {
        super.onUpdate()
        // Nothing is applied when either the result or its style is null, so the view keeps its
        // existing look.
        element.result?.style?.let { common.ViewStyler.applyStyle(it, binding.root) }
    }
}
