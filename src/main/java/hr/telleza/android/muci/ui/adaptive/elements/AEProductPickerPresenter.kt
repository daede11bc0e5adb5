/*
 * Feeds a product picker's items into a pager. bindItems builds one ItemView and ProductViewHolder
 * per item, registers each holder by item code in itemPresenters, and hands the pages to the
 * adapter. markSelected and notifyNeighbours work only through that map, so they reach only
 * holders from the last bindItems call. The layout hooks differ in page transformer, side padding
 * and page margin, and the shrink and card variants then rebind the cards on either side of the
 * current page. onItemSelected marks the chosen code and refreshes its neighbours.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import common.CenterPageTransformer
import common.HighlightedValue
import common.ItemDiffCallback
import common.ItemHolder
import common.ItemViewBinding
import common.PickerBinding
import common.PickerPagerBinder
import o.PresenterContext
import common.ProductAdapter
import common.ProductDetails
import common.ProductItem
import common.ProductLabel
import common.ProductListView
import common.ProductPickerModel
import common.StackPageTransformer

/**
 * Presenter showing the items of a [ProductPickerModel] in a pager, one [ItemView]
 * per item. The first item is marked as selected when bound, and selecting an item
 * refreshes the cards next to it.
 */
class AEProductPickerPresenter(
    presenterContext: PresenterContext,
    model: ProductPickerModel,
    parent: ViewGroup
) : AESimpleProductPickerPresenter<ProductPickerModel, ProductItem, AEProductPickerPresenter.ItemView>(
    presenterContext,
    model,
    parent
) {

    /**
     * Inflated with attachToParent false, and this one binding backs both binding() and the
     * binding property.
     */
    private val pickerBinding = BindingInflater.inflate<PickerBinding>(
        LayoutInflater.from(presenterContext.context),
        2131558533,
        parent,
        false
    )

    /**
     * Each view and helper is created on first access; reading ratingLazy also creates the holder,
     * because it reads holderLazy.
     */
    private val holderLazy = lazy { ItemHolder<ItemView, ProductItem>(pickerBinding.pager) }
    protected val adapterLazy = lazy { ProductAdapter<ItemView, ProductItem>(ItemDiffCallback()) }
    private val listLazy = lazy { pickerBinding.container }
    private val ratingLazy = lazy { holderLazy.value.pager }

    /**
     * Mutable copy taken at construction. Every index passed to getItemPresenter, onItemSelected
     * and notifyNeighbours points into this list, not into model.items.
     */
    private val productItems: MutableList<ProductItem> = model.items.toMutableList()

    /** Item presenters by item code, rebuilt whenever the items are loaded. */
    private val itemPresenters = mutableMapOf<String, ProductViewHolder>()

    /** Selected key of the model, taken at construction. */
    private val initialKey = model.selectedKey

    override fun binding(): ViewDataBinding = pickerBinding

    override val binding: ViewDataBinding get() = pickerBinding

    override val transformation: String? get() = (model as ProductPickerModel).title

    override fun stateOf(item: ProductItem): ProductLabel = item.title

    override fun itemKey(item: ProductItem): String = item.code

    override fun getPagerAdapter(): ProductAdapter<ItemView, ProductItem> = adapterLazy.value

    override fun getPagerBinder(): ItemHolder<ItemView, ProductItem> = holderLazy.value

    override fun itemData(item: ProductItem): ProductDetails = item.details

    override fun getRatingContainer(): ProductListView = listLazy.value

    override fun getContainerView(): View = ratingLazy.value

    override fun getItems(): MutableList<ProductItem> = productItems

    fun selectedKey(): String? = initialKey

    override fun hasHint(): Boolean = (model as ProductPickerModel).hasSelection

    override fun onBind() {
        super.onBind()
        // Marks the first item's card after the base bind; with an empty list nothing is marked.
        productItems.getOrNull(0)?.let { markSelected(it.code) }
    }

    private fun markSelected(code: String) {
        // Every known card gets isSelected, true only for the matching code, so the old selection
        // is cleared in the same pass; an unknown code leaves all cards unselected.
        itemPresenters.entries.forEach {
            it.value.getItemBinding()?.root?.isSelected = it.key == code
        }
    }

    override fun applyDefaultLayout() {
        pickerBinding.pager.setPageTransformer(true, CenterPageTransformer())
        presenterContext.context?.let {
            // The same dimension is used for both side paddings and for the gap between pages.
            val spacing3Xl = it.resources.getDimensionPixelSize(2131165522)
            pickerBinding.pager.setPaddingRelative(spacing3Xl, 0, spacing3Xl, 0)
            pickerBinding.pager.pageMargin = spacing3Xl
        }
    }

    override fun applyShrinkLayout() {
        presenterContext.context?.let {
            val paddingToReturn = it.resources.getDimensionPixelSize(2131165522)
            pickerBinding.pager.setPaddingRelative(paddingToReturn, 0, paddingToReturn, 0)
            // Unlike the default layout, the margin is 0, so pages sit edge to edge inside the
            // padding.
            pickerBinding.pager.pageMargin = 0
        }

        // Neighbouring cards are rebound after the padding and margin change.
        notifyNeighbours(pickerBinding.pager.currentItem)
    }

    override fun applyCardLayout() {
        pickerBinding.pager.setPageTransformer(true, StackPageTransformer())
        presenterContext.context?.let {
            val spacing4Xl = it.resources.getDimensionPixelSize(2131165523)
            pickerBinding.pager.setPaddingRelative(spacing4Xl, 0, spacing4Xl, 0)
            // Reads model.items, not productItems, and checks only the first value of the first
            // item.
            val isValueHighLighted =
                (model as ProductPickerModel).items.getOrNull(0)?.details?.values?.getOrNull(
                    0
                ) is HighlightedValue
            // A negative margin makes pages overlap. For example, a HighlightedValue first value
            // gives -24dp, which is -48px at density 2.0; otherwise the margin is -28dp, or -56px
            // at that density.
            val marginToAdd = if (isValueHighLighted) -24F else -28F
            pickerBinding.pager.pageMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                marginToAdd,
                it.resources.displayMetrics
            ).toInt()
        }

        notifyNeighbours(pickerBinding.pager.currentItem)
    }

    override fun bindItems(items: List<ProductItem>) {
        // The map is cleared before the context check. With a null context it stays empty, so
        // getItemPresenter returns null while the adapter keeps its old pages.
        itemPresenters.clear()
        val context = presenterContext.context ?: return
        adapterLazy.value.setPages(items.map {
            val itemView = ItemView(context)
            val itemPresenter = ProductViewHolder(presenterContext, itemView.binding).apply {
                bind(it)
            }
            // A duplicate code overwrites the earlier entry, so only the last item with that code
            // can be looked up.
            itemPresenters[it.code] = itemPresenter
            PickerPagerBinder.Page<ItemView, ProductItem>(itemView, it)
        })
    }

    /**
     * Throws if index is outside productItems, and returns null if that item's code has no bound
     * holder.
     */
    override fun getItemPresenter(index: Int): ProductViewHolder? = itemPresenters[productItems[index].code]

    override fun applyNoTransformation() {}

    override fun onItemSelected(index: Int) {
        super.onItemSelected(index)
        markSelected(productItems[index].code)
        notifyNeighbours(index)
    }

    /** Refreshes the cards before and after [position], where they exist. */
    private fun notifyNeighbours(position: Int) {
        val nextPosition = position + 1
        // With 3 items, position 0 rebinds only 1, position 2 rebinds only 1, and position 1
        // rebinds both 0 and 2.
        if (nextPosition < productItems.size) {
            getItemPresenter(nextPosition)?.bind()
        }
        val previousPosition = position - 1
        if (previousPosition >= 0 && productItems.size != 0) {
            getItemPresenter(previousPosition)?.bind()
        }
    }

    class ItemView(context: Context) : LinearLayout(context) {

        /**
         * Inflated with attachToParent true, so the layout becomes a child of this LinearLayout.
         */
        val binding: ItemViewBinding =
            BindingInflater.inflate(LayoutInflater.from(context), 2131558789, this, true)

        init {
            // Children are not clipped to padding or bounds, so card content can draw outside the
            // item's box.
            orientation = VERTICAL
            clipToPadding = false
            clipChildren = false
        }
    }
}
