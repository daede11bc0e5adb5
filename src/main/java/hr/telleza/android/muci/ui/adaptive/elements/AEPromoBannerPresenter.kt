/*
 * Base promo banner presenter that inflates a fixed, unattached layout and, on update, gives its
 * background view an overlay card when the element asks for one. Subclasses change what is shown
 * by overriding viewBinding and backgroundView.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.jimba.mUCI.si.R
import androidx.databinding.DataBindingUtil as BindingInflater
import o.PresenterContext
import o.PromoBanner
import common.PromoBannerLayoutBinding

open class AEPromoBannerPresenter(
    presenterContext: PresenterContext,
    element: PromoBanner,
    parent: ViewGroup
) : AEAbstractPresenter<PromoBanner>(presenterContext, element, parent) {

    override val binding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        2131558516,
        parent,
        false
    )

    override fun viewBinding(): ViewDataBinding = binding

    /**
     * This casts viewBinding() rather than binding, so a subclass that returns a different binding
     * must also override this method.
     */
    protected open fun backgroundView(): View = (viewBinding() as PromoBannerLayoutBinding).layout

   /**
    * Final, so every subclass runs the base update and then the same overlay step.
    */
   final override fun onUpdate() {
        super.onUpdate()
       if(element.hasOverlay) backgroundView().setBackgroundResource(R.drawable.overlay_card)
    }
}
