/*
 * Expanded variant of the promo banner that shows its own layout: viewBinding returns this class's
 * binding and backgroundView returns that binding's content view. Because the inherited onUpdate
 * is final and goes through backgroundView, the overlay lands on that content view.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import common.ExpandedBinding
import o.PresenterContext
import common.PromoBannerExpandedElement

class AEPromoBannerExpandedPresenter(
    presenterContext: PresenterContext,
    element: PromoBannerExpandedElement,
    parent: ViewGroup
) : AEPromoBannerPresenter(presenterContext, element, parent) {

    private val expandedBinding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558518,
        parent,
        false
    )

    override fun viewBinding(): ViewDataBinding = expandedBinding

    override fun backgroundView(): View = (expandedBinding as ExpandedBinding).content
}
