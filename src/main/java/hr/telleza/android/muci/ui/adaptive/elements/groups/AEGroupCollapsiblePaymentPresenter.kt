/*
 * Shows a collapsible group whose whole header toggles it through a debounced click that calls
 * refreshState. The override rotates the arrow and then lets the superclass flip collapseState and
 * forward the matching scale. contentLayout serves as both container and group.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.R
import common.CollapsiblePaymentBinding
import common.PaymentModel
import o.PresenterContext
import common.debounce

/**
 * Specialized group that shows clickable header.
 */
class AEGroupCollapsiblePaymentPresenter(
        context: PresenterContext,
        model: PaymentModel,
        parent: ViewGroup
) : AEGroupCollapsibleAbstractPresenter<PaymentModel>(
        context,
        model,
        parent
) {
    override var binding: CollapsiblePaymentBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context.context),
                    R.layout.view_adaptive_group_collapsible_payment,
                    parent,
                    false)

    override fun binding(): ViewDataBinding = binding
    override fun getContainer(): ViewGroup = binding.contentLayout
    override val group: ViewGroup get() = binding.contentLayout

    override fun onBindViews() {
        super.onBindViews()

        binding.headerLayout.debounce(300L) {
            refreshState()
        }
    }

    override fun refreshState() {
        // Rotation reads the state before the superclass toggles it, so an expanded group (true)
        // turns the arrow to 180 as it collapses.
        binding.arrow.animate().rotation(if (collapseState.get()) 180.0f else 0.0f).setDuration(200).start()
        super.refreshState()
    }
}
