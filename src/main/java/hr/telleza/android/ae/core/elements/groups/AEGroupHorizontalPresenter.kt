/*
 * Presents a horizontal group: it inflates the horizontal group layout, exposes it as the binding
 * and, after binding, applies the model's spacing to its linearLayout through LayoutHelper.
 */
package hr.telleza.android.ae.core.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.R
import common.HorizontalGroupBinding
import common.HorizontalGroupModel
import common.LayoutHelper
import o.PresenterContext

class AEGroupHorizontalPresenter<MODEL: HorizontalGroupModel>(
    presenterContext: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEGroupAbstractPresenter<MODEL>(presenterContext, model, parent) {

    // HorizontalLayout root element
    var horizontalBinding: HorizontalGroupBinding = DataBindingUtil.inflate<HorizontalGroupBinding>(
        LayoutInflater.from(presenterContext.context),
        R.layout.view_adaptive_group_horizontal,
        parent,
        false
        )

    // Methods:
    override val binding: ViewDataBinding get() {
        return horizontalBinding
    }

    // override afterBindingListener
    override fun afterBinding() {
        // Runs the base afterBinding before the spacing is applied to linearLayout.
        super.afterBinding()
        val root = horizontalBinding.linearLayout
        // apply spacing to LinearLayout
        LayoutHelper.applySpacing(root, model.spacing, 16)
    }

}
