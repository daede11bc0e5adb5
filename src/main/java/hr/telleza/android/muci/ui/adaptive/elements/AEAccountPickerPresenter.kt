/*
 * Presents account items as a horizontally paged picker in which items are identified by their id.
 * The element's items are copied into a local mutable list. bindItems builds one view and one item
 * presenter per item, keeps the presenters by id so getItemPresenter can find them by position,
 * and hands the pages to the adapter. The item's select action runs on setup and on
 * onItemSelected. Selection changes publish the chosen item's event tags on the "MAIN" channel.
 * Each item presenter subscribes to that channel and sets its selected state from the events it
 * receives.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import hr.telleza.android.muci.R
import hr.telleza.android.muci.ui.adaptive.elements.AEAccountPickerPresenter.AccountItemPresenter.AccountItemView
import common.AccountItem
import common.AccountPickerBinding
import common.AccountPickerElement
import common.AccountPickerItemBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import common.ChannelListener
import common.PagerBinder
import common.PickerAdapter
import common.PickerContainerView
import common.PickerElement
import common.PickerItemCallback
import common.PickerPageTransformer
import common.PickerPagerBinder
import common.PickerViewPager
import common.ScreenContext
import common.SubscriptionOwner
import common.ViewPickerAdapter

class AEAccountPickerPresenter(
        context: ScreenContext,
        element: AccountPickerElement,
        parent: ViewGroup
) : AEPickerAbstractPresenter<AccountItem, AccountItemView, PickerViewPager, PickerElement>(context, element, parent) {

    override fun getDataBinding(): ViewDataBinding = binding

    /**
     * If two items share an id, they share one itemMap entry, and the item bound later replaces
     * the earlier one.
     */
    override fun itemKey(item: AccountItem): String = item.id
    override fun getPagerAdapter(): PickerAdapter<AccountItemView, AccountItem> = adapter.value
    override fun getPagerBinder(): PagerBinder<AccountItemView, AccountItem> = builderLazy.value
    override fun getItems(): MutableList<AccountItem> = accountItems
    override fun getRatingContainer(): PickerContainerView = layoutLazy.value
    override fun getContainerView(): View = viewLazy.value

    /**
     * Filled only by bindItems, which clears it first, so it holds the presenters of the most
     * recent bind only.
     */
    private val itemMap = mutableMapOf<String, AccountItemPresenter>()
    /**
     * toMutableList copies, so changes to this list do not reach element.items.
     */
    private val accountItems = element.items.toMutableList()
    override val binding: AccountPickerBinding = BindingInflater.inflate(LayoutInflater.from(context.context), R.layout.element_ae_view_pager_picker, parent, false)
    /**
     * The adapter, pager binder, container and pager view are created on first use through the
     * get* overrides; viewLazy also forces builderLazy.
     */
    protected val adapter = lazy { ViewPickerAdapter<AccountItemView, AccountItem>(PickerItemCallback()) }
    private val builderLazy = lazy { PickerPagerBinder<AccountItemView, AccountItem>(binding.pager) }
    private val layoutLazy = lazy { binding.container }
    private val viewLazy = lazy { builderLazy.value.pager }

    override fun setupView() {
        super.setupView()
        binding.pager.setPageTransformer(true, PickerPageTransformer())
        val context = screenContext.getContext()
        if (context != null) {
            // Converts 16 dp to pixels with the screen density, e.g. 32 px at density 2, and uses
            // it for both sides.
            val horizontalPadding = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 16f, context.resources.displayMetrics)
                    .toInt()
            binding.pager.setPaddingRelative(horizontalPadding, 0, horizontalPadding, 0)

            // A negative margin pulls neighbouring pages inward, e.g. -84 px at density 2.
            val pageMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, -42f, context.resources.displayMetrics)
                    .toInt()

            binding.pager.setPageMargin(pageMargin)
        }
        // With no items, this returns before running any action; it is the last step, so nothing
        // else is skipped.
        screenContext.executeAction(accountItems.getOrNull(0)?.selectAction ?: return)
    }

    /**
     * Position → item id → presenter. An out-of-range position, or an id that has not been bound
     * yet, gives null.
     */
    override fun getItemPresenter(position: Int): AEPickerAbstractPresenter.ItemPresenter<AccountItem>? = itemMap[accountItems.getOrNull(position)?.id ?: return null]

    override fun bindItems(list: List<AccountItem>) {
        itemMap.clear()
        // Without a context the map stays empty and the adapter keeps its old pages.
        val context = screenContext.getContext() ?: return

        val presenters = mutableListOf<PickerPagerBinder.Page<AccountItemView, AccountItem>>()
        list.forEach { item ->
            val view = AccountItemView(context)
            // item.code is what the presenter later matches against the event property in onEvent.
            val presenter = AccountItemPresenter(screenContext, item.code, view.itemBinding)
            presenter.bind(item)
            itemMap[item.id] = presenter

            presenters.add(PickerPagerBinder.Page(view, item))
        }

        // The adapter receives the whole page list at once, in the same order as the given list.
        adapter.value.setPages(presenters)
    }

    override fun onItemSelected(prevIndex: Int) {
        // The index must be within accountItems, or the lookup throws. The item's action runs
        // before the base class handles the selection.
        accountItems[prevIndex].selectAction?.let { screenContext.executeAction(it) }
        super.onItemSelected(prevIndex)
    }

    override fun onSelectionChanged(enabled: Boolean, items: Array<String>?) {
        super.onSelectionChanged(enabled, items)
        if (hasValue()) {
            // If no item's id equals the current value, nothing is published.
            val tags = accountItems.firstOrNull { it.id == getValue() }?.events ?: return
            tags.forEach {
                // Every tag of the chosen item is published, in order, together with the same
                // items array.
                screenContext.getEventBus().channel("MAIN").publish(it.name, it.value, items)
            }
        }
    }

    /**
     * Binds one account to its item layout, wires its click action, and toggles its selected look
     * from "MAIN" channel events keyed by its code.
     */
    class AccountItemPresenter(
            context: ScreenContext, private val itemCode: String, private val binding: AccountPickerItemBinding) : AEPickerAbstractPresenter.ItemPresenter<AccountItem>(context, binding), ChannelListener {

        override fun getItemBinding(): ViewDataBinding = binding

        override fun bind(item: AccountItem) {
            super.bind(item)
            super.bind(item)
            binding.setAccount(item)

            binding.itemRoot.setOnClickListener {
                item.clickAction?.let { action -> getScreenContext().executeAction(action) }
            }
            // The cast requires the screen context to implement SubscriptionOwner; otherwise it
            // throws ClassCastException.
            getScreenContext().getEventBus().channel("MAIN").subscribe(getScreenContext() as SubscriptionOwner, this, item.code)
        }

        override fun onEvent(key: String, property: String, owner: String?) {
            if (property == itemCode) {
                // Only the exact string "true" selects; any other owner value, including null,
                // deselects.
                binding.setSelectedState(owner == "true")
            }
        }

        class AccountItemView(context: Context) : LinearLayout(context) {

            /**
             * Inflated with attachToRoot true, so the item layout becomes a child of this
             * LinearLayout.
             */
            val itemBinding: AccountPickerItemBinding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.view_account_picker_item, this, true)
        }
    }
}
