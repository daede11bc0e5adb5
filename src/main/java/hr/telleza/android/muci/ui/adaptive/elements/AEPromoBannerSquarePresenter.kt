/*
 * Presents a square promo banner by inflating a fixed layout, unattached to its parent, and
 * exposing it through viewBinding. The initializer's cast to SquareBinding throws if the inflated
 * binding has another type, and all update behavior comes from the base presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.PresenterContext
import common.PromoBannerSquareElement
import common.SquareBinding

class AEPromoBannerSquarePresenter (
    presenterContext: PresenterContext,
    element: PromoBannerSquareElement,
    parent: ViewGroup
) : AEAbstractPresenter<PromoBannerSquareElement>(presenterContext, element, parent) {

    override lateinit var binding: SquareBinding

    init {
        binding = BindingInflater.inflate(LayoutInflater.from(presenterContext.context), 2131558519, parent, false) as SquareBinding
    }

    override fun viewBinding(): ViewDataBinding = binding

}
