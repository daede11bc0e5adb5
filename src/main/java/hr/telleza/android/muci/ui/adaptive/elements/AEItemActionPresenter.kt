/*
 * Shows a row that, once bound, dispatches the element's click action through the element context
 * each time it is tapped. The layout is inflated without being attached to the parent and is
 * exposed as the base presenter's binding.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import androidx.databinding.DataBindingUtil as BindingInflater
import o.ItemActionBinding
import shared.ItemActionElement
import o.PresenterContext
import shared.onClick

class AEItemActionPresenter(context: PresenterContext, element: ItemActionElement, parentView: ViewGroup) :
    AEAbstractPresenter<ItemActionElement>(context, element, parentView) {

    var itemBinding =
        BindingInflater.inflate(LayoutInflater.from(context.context), 2131558506, parentView, false) as ItemActionBinding

    override val binding: ViewDataBinding
        get() = itemBinding

    override fun onBind() {
        super.onBind()
        // Registered in onBind, so the handler reads the clickAction of the bound element.
        itemBinding.rowLayout.onClick(1001L) {
            elementContext.dispatch(data.clickAction)
        }
    }
}
