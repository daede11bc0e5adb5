/*
 * Presents a value-holder element inflated from element_ae_value_holder that has no input of its
 * own. Each child selection is forwarded as its value through notifyValue, null included, and the
 * element always reports itself searchable.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import hr.telleza.android.muci.R
import o.PresenterContext
import o.ValueHolderBinding
import o.ValueHolderModel
import o.withContentInclusion

internal class AEValueHolderPresenter(
    context: PresenterContext,
    model: ValueHolderModel,
    parent: ViewGroup
) : AEInteractiveValueAbstractPresenter<ValueHolderModel>(
    context, model, parent
) {

    override var binding: ValueHolderBinding =
        withContentInclusion.write(
            LayoutInflater.from(context.context),
            R.layout.element_ae_value_holder,
            parent,
            false
        ) as ValueHolderBinding

    override fun binding(): ViewDataBinding = binding

    override fun isSearchable(): Boolean = true

    override fun onChildSelected(parentKey: String, childKey: String?) {
        // The parent key is ignored, and only the child key becomes this element's value.
        notifyValue(childKey)
    }

    override fun onReset(parentKey: String, childKey: String?) {

    }
}
