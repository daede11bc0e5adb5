/*
 * Inflates the shared async group layout for a protected async model. Whenever the base presenter
 * reports a hidden change, it swaps visibility between the content area and the footer. The
 * binding's contentLayout is both the container and the group, so added children and visibility
 * changes land on the same view.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.groups.AEGroupAsyncProtectedPresenter
import hr.telleza.android.muci.R
import common.AsyncGroupBinding
import common.AsyncProtectedModel
import o.PresenterContext

/**
 * Asynchronous group (protected) that hides its content and may show a footer while hidden.
 */
class AEGroupAsyncProtectedUCIPresenter(
        context: PresenterContext,
        model: AsyncProtectedModel,
        parent: ViewGroup
) : AEGroupAsyncProtectedPresenter(
        context,
        model,
        parent
) {
    /**
     * attachToParent is false, so parent only supplies layout parameters and the inflated root is
     * not added to it here.
     */
    override var binding: AsyncGroupBinding =
            DataBindingUtil.inflate(
                    LayoutInflater.from(context.context),
                    R.layout.element_ae_group_async_uci,
                    parent,
                    false)

    override fun binding(): ViewDataBinding = binding
    override fun getContainer(): ViewGroup = binding.contentLayout
    override val group: ViewGroup get() = binding.contentLayout

    override fun onHiddenChanged(isHidden: Boolean) {
        super.onHiddenChanged(isHidden)

        // While hiding, the footer's visibility changes only under the showFooter check; otherwise
        // it keeps whatever visibility it had before.
        if (isHidden) {
            binding.contentLayout.visibility = View.INVISIBLE
            if (!model.showFooter) {
                binding.footer.visibility = View.VISIBLE
            }
        }
        else {
            binding.contentLayout.visibility = View.VISIBLE
            binding.footer.visibility = View.GONE
        }
    }
}
