/*
 * Inflates the shared async group layout for a plain async model. Whenever the base presenter
 * reports a hidden change, it swaps visibility between the content area and the footer.
 * contentLayout is both the container and the group, so children and visibility changes target the
 * same view.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.groups.AEGroupAsyncPresenter
import hr.telleza.android.muci.R
import common.AsyncGroupBinding
import common.AsyncModel
import o.PresenterContext

/**
 * Asynchronous group that hides its content and may show a footer while hidden.
 */
class AEGroupAsyncUCIPresenter(
        context: PresenterContext,
        model: AsyncModel,
        parent: ViewGroup
) : AEGroupAsyncPresenter(
        context,
        model,
        parent
) {
    /**
     * attachToParent is false, so parent only provides layout parameters and the inflated root is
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

        if (isHidden) {
            binding.contentLayout.visibility = View.INVISIBLE
            // When this check fails, the footer keeps its previous visibility while the content is
            // hidden.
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
