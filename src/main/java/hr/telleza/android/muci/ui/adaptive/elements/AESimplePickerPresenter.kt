/*
 * Shows a picker element's items as a list of cards, one per item. Items are copied from the
 * element when the presenter is built. bindItems then pairs each item with its own
 * ProductViewHolder in entries and hands the items to the adapter. onBindViewHolder looks up the
 * entry at the same position, so bindItems must run before rows are bound. applyShrinkLayout
 * switches the list to horizontal, snapping cards whose width comes from widthFraction.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import common.AutoValueCrashlyticsReportSessionEventDeviceClosure
import androidx.databinding.DataBindingUtil as BindingInflater
import common.CardSnapHelper
import common.CardSpacingDecoration
import common.FixedCardContent
import common.ItemListView
import common.NarrowCardContent
import common.PickerCardContent
import common.PickerEntry
import common.PickerHeader
import o.ItemAdapter as PickerItemAdapter
import common.PickerItemExtra
import o.PresenterContext
import common.RecyclerItemListController
import common.SimplePickerElement
import common.SimplePickerItem
import common.SimplePickerItemBinding
import common.SimplePickerLayoutBinding

class AESimplePickerPresenter(
    presenter: PresenterContext,
    elements: SimplePickerElement,
    parent: ViewGroup
) : AESimpleProductPickerPresenter<
        SimplePickerElement,
        SimplePickerItem,
        View>(
    presenter,
    elements,
    parent
),
    PickerItemAdapter.Delegate {
    /**
     * Each holder opts out of recycling, so a view bound to one entry's presenter is not reused
     * for another position.
     */
    class ViewHolder(internal val binding: SimplePickerItemBinding) :
        ItemListView.Holder(binding.root) { init { setIsRecyclable(false) } }

    override fun getRatingContainer(): PickerHeader? = null

    /**
     * Inflated against parent for layout params but not attached; attachToRoot is false.
     */
    override val binding: SimplePickerLayoutBinding = BindingInflater.inflate<SimplePickerLayoutBinding>(
        LayoutInflater.from(presenter.context),
        2131558526,
        parent,
        false
    )

    override fun isLocked() = true

    /**
     * Built lazily on first getPagerAdapter call, with this presenter as the adapter's delegate.
     */
    protected val adapterHolder: Lazy<AutoValueCrashlyticsReportSessionEventDeviceClosure<SimplePickerItem, ViewHolder>> =
        lazy { AutoValueCrashlyticsReportSessionEventDeviceClosure<SimplePickerItem, ViewHolder>(PickerItemAdapter(this)) }

    protected val listController: Lazy<RecyclerItemListController<SimplePickerItem, ViewHolder>> =
        lazy { RecyclerItemListController<SimplePickerItem, ViewHolder>(binding.itemList) }

    private val itemListView: Lazy<ItemListView> = lazy { binding.itemList }

    override val transformation: String = elements.title

    /**
     * JvmName renames the generated getter so it does not clash with the getItems override below.
     */
    @get:JvmName("itemList") val items: MutableList<SimplePickerItem> = elements.items.toMutableList()
    override fun getItems() = items

    /**
     * Index-aligned with adapter positions; empty until bindItems fills it.
     */
    private val entries: MutableList<PickerEntry<SimplePickerItem, ProductViewHolder, ViewHolder>> =
        ArrayList()

    override fun getContainerView(): View = itemListView.value

    override fun binding(): ViewDataBinding = binding

    override fun stateOf(item: SimplePickerItem): PickerItemExtra? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListView.Holder {
        val itemBinding = BindingInflater.inflate<SimplePickerItemBinding>(
            LayoutInflater.from(presenterContext.context),
            2131558789,
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }

    override fun itemKey(item: SimplePickerItem): String = item.id

    override fun getPagerAdapter() = adapterHolder.value

    override fun getPagerBinder() = listController.value

    /**
     * A position with no entry yet is left unbound rather than failing.
     */
    override fun onBindViewHolder(holder: ItemListView.Holder, position: Int) {
        val viewHolder = holder as ViewHolder
        val entry = entries.getOrNull(position)
        if (entry != null) {
            // Stores the holder on the entry, then gives its binding to the entry's presenter
            // before binding the item.
            entry.viewHolder = viewHolder
            val itemPresenter = entry.presenter
            itemPresenter.pickerBinding = viewHolder.binding
            itemPresenter.bind(entry.item)
        }
    }

    override fun itemData(item: SimplePickerItem): PickerCardContent = item.content

    override fun getViewType(position: Int): Int? = null
    override fun applyDefaultLayout() {}
    override fun applyNoTransformation() {}
    override fun applyCardLayout() {}

    override fun getItemPresenter(position: Int): ProductViewHolder? =
        entries.getOrNull(position)?.presenter

    /**
     * Entries are rebuilt from scratch, one new ProductViewHolder per item, so presenters from an
     * earlier call are dropped.
     */
    override fun bindItems(pickerItems: List<SimplePickerItem>) {
        entries.clear()
        pickerItems.mapTo(
            entries,
            { item -> PickerEntry(item, ProductViewHolder(presenterContext, null)) })
        val adapter = adapterHolder.value.adapter
        // Items are appended to the adapter's list, not replacing it, then the notifier is told
        // the data changed.
        adapter.items.addAll(pickerItems)
        adapter.notifier.notifyChanged()
    }

    override fun hasHint() = element.required

    override fun applyShrinkLayout() {
        binding.itemList.run {
            setLayoutManager(object : LinearLayoutManager(
                context,
                HORIZONTAL,
                false
            ) {
                // Sizes every card as a share of the width left inside the side margins
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
                    // The list width minus one margin dimension on each side; for example 1080 px
                    // less two 24 px margins gives 1032 px.
                    val availableWidth =
                        width - this@run.context.resources.getDimension(2131165522) * 2f
                    // With a 0.75 fraction, 1032 px yields a card 774 px wide, truncated to an
                    // Int.
                    lp.width = (availableWidth * widthFraction(
                        this@AESimplePickerPresenter,
                        availableWidth,
                        this@run.context
                    )).toInt()
                    // Returning true accepts the rewritten params, so every child gets the
                    // computed width.
                    return true
                }
            })
            CardSnapHelper().attachToRecyclerView(this)
            val spacing = context.resources.getDimension(2131165524).toInt()
            // The decoration receives the item count at the time the layout is applied.
            addItemDecoration(CardSpacingDecoration(spacing, items.size))
        }
    }

    companion object {
        /**
         * Share of [availableWidth] taken by one card, chosen by the content type of the first item.
         */
        @JvmStatic
        fun widthFraction(
            presenter: AESimplePickerPresenter,
            availableWidth: Float,
            context: Context
        ): Float {
            // An empty list gives null content and so keeps the full-width fraction of 1.
            val content = presenter.items.getOrNull(0)?.content
            var fraction = 1f
            // Narrow cards take three quarters of the width only when there is more than one, so
            // part of the next card is visible; a single narrow card stays full width.
            if (content is NarrowCardContent) {
                if (presenter.items.size > 1) fraction = 0.75f
            } else if (content is FixedCardContent && presenter.items.size != 1) {
                // Fixed cards become 216 dp converted to whole pixels, divided by the available
                // width, so the final width is always that pixel size; at density 3 that is 648 /
                // 1032, about 0.63.
                fraction = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    216f,
                    context.resources.displayMetrics
                ).toInt() / availableWidth
            }
            return fraction
        }
    }
}
