/*
 * Shows an element that has no dedicated presenter: init inflates a placeholder layout, which
 * serves as both viewBinding and binding.
 */
package hr.telleza.android.ae.core.elements

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.R
import o.PresenterContext
import common.PresenterModel
import common.UnknownBinding

class AEUnknownPresenter(context: PresenterContext, model: PresenterModel, container: ViewGroup)
    : AEAbstractPresenter<PresenterModel>(context, model, container) {

    override lateinit var viewBinding: UnknownBinding

    override val binding: ViewDataBinding
        get() = viewBinding

    init {
        viewBinding = DataBindingUtil.inflate(LayoutInflater.from(context.context),
            R.layout.view_adaptive_unknown, container, false)
    }

    override fun onBind() {
        super.onBind()
        // Runs after all of the base class's bind and setup steps and the first update have
        // finished.
        model.binding()
    }

}
