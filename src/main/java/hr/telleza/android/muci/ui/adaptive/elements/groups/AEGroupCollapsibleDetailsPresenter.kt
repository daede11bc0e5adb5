/*
 * Inflates the collapsible details layout and exposes its contentLayout as both the container and
 * the group. All expand and collapse handling comes from the collapsible superclass, whose
 * refreshState flips collapseState and forwards the model's scale for the new state.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.R
import common.CollapsibleDetailsBinding
import common.DetailsModel
import o.PresenterContext

/**
 * Collapsible group with a details layout.
 */
class AEGroupCollapsibleDetailsPresenter(
        context: PresenterContext,
        model: DetailsModel,
        parent: ViewGroup
) : AEGroupCollapsibleAbstractPresenter<DetailsModel>(
        context,
        model,
        parent
) {
    /**
     * attachToParent is false, so parent only provides layout parameters for the inflated root.
     */
    override var binding: CollapsibleDetailsBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context.context),
                    R.layout.view_adaptive_group_collapsible_details,
                    parent,
                    false)

    override fun binding(): ViewDataBinding = binding
    override fun getContainer(): ViewGroup = binding.contentLayout
    override val group: ViewGroup get() = binding.contentLayout
}
