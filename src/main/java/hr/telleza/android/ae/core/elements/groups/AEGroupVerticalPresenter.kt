/*
 * Presents a vertical group: it inflates the vertical group layout, exposes it as the binding and,
 * in onBound, applies the model's score to its container through LayoutHelper.applySpacing.
 */
package hr.telleza.android.ae.core.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.R
import common.LayoutHelper
import o.PresenterContext
import common.VerticalGroupBinding
import common.VerticalGroupModel

class AEGroupVerticalPresenter<MODEL: VerticalGroupModel>(
    presenterContext: PresenterContext,
    model: MODEL,
    parent: ViewGroup
) : AEGroupAbstractPresenter<MODEL>(presenterContext, model, parent) {

    // VerticalLayout root element
    var verticalBinding: VerticalGroupBinding = DataBindingUtil.inflate<VerticalGroupBinding>(
        LayoutInflater.from(presenterContext.context),
        R.layout.view_adaptive_group_vertical,
        parent,
        false
        )

    // Methods:
    override val binding: ViewDataBinding
        get() = verticalBinding

    // override afterBindingListener
    override fun onBound() {
        // Runs the base onBound before the spacing is applied to the container.
        super.onBound()
        val root = verticalBinding.container
        // apply spacing to LinearLayout
        LayoutHelper.applySpacing(root, model.score, 17)
    }

}
