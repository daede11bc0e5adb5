/*
 * Shows the element's helper items as pages of a pager, one CardItemView per item. bind() fills
 * the adapter's view list and attaches the adapter to the pager. It then sets the spacing: side
 * padding from a dimension resource, a 6dp page margin, and an offscreen limit equal to the page
 * count so every page stays loaded. Each card inflates its own item layout and registers itself as
 * that binding's receiver, which gives the layout its item and the owning presenter.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import hr.telleza.android.muci.R
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.HelperBinding
import shared.HelperElement
import shared.HelperItem
import shared.HelperItemBinding
import app.ViewPagerAdapter as PagedViewsAdapter
import o.PresenterContext

/**
 * Displays helper items in a paged list.
 */
class AEHelperPresenter(context: PresenterContext, element: HelperElement, parent: ViewGroup)
    : AEAbstractPresenter<HelperElement>(context, element, parent) {

    override var binding: HelperBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context), R.layout.element_ae_helper, parent, false) as HelperBinding
    internal val adapter = PagedViewsAdapter<CardItemView>()

    override fun viewBinding(): ViewDataBinding {
        return binding
    }

    override fun bind() {
        super.bind()

        // Without a context nothing is built and the pager stays empty.
        val context = parentView.getContext() ?: return

        for (item in element.items) {
            adapter.views.add(CardItemView(context, item))
        }

        // The same pixel size also serves as the optional top and bottom padding of the container
        // below.
        val sidePadding = context.resources.getDimensionPixelSize(R.dimen.helper_page_side_padding)

        binding.pager.adapter = adapter
        // Request a new layout of the pager once its first layout pass is done
        binding.pager.viewTreeObserver.addOnGlobalLayoutListener(AEHelperPresenterLayoutListener(binding.pager))
        binding.pager.setPaddingRelative(sidePadding, 0, sidePadding, 0)

        binding.pager.setPageMargin(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 6f, context.resources.displayMetrics).toInt())
        // The count is read after the adapter has been filled, so it equals the number of items.
        binding.pager.offscreenPageLimit = adapter.getCount()

        // Top and bottom padding are set in separate calls that each keep the other edges, so both
        // can apply together.
        if (element.addTopPadding) {
            binding.container.setPadding(binding.container.paddingLeft, sidePadding, binding.container.paddingRight, binding.container.paddingBottom)
        }

        if (element.addBottomPadding) {
            binding.container.setPadding(binding.container.paddingLeft, binding.container.paddingTop, binding.container.paddingRight, sidePadding)
        }
    }

    inner class CardItemView(context: Context, val data: HelperItem) : LinearLayout(context) {
        /**
         * Lets the item layout reach the owning presenter through the receiver set in init.
         */
        val presenter = this@AEHelperPresenter
        /**
         * attachToRoot is true, so the inflated item content is added directly inside this
         * LinearLayout.
         */
        private val binding: HelperItemBinding = BindingInflater.inflate(
            LayoutInflater.from(context), R.layout.view_helper_picker_item, this as ViewGroup, true) as HelperItemBinding

        init {
            binding.setReceiver(this)
        }
    }
}
