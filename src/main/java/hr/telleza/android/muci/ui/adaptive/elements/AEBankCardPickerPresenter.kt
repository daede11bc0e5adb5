/*
 * Shows bank cards as a swipeable pager picker built on AEPickerAbstractPresenter. The response
 * items are copied into itemList, and bindItems turns each item into a CardHolder whose CardLayout
 * becomes one adapter page; holders are kept in receivers by item id. Selecting a page runs the
 * item's selectAction and highlights only that card. A selection change that yields a value
 * publishes the chosen item's events on the "MAIN" channel. The mask provider and details renderer
 * are looked up lazily from the host's own scope, or from the root scope when the host is not a
 * ScopedAppHost.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package hr.telleza.android.muci.ui.adaptive.elements

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import hr.telleza.android.muci.R

import o.AppHost
import shared.BankcardPickerItemBinding
import androidx.databinding.DataBindingUtil as BindingInflater
import shared.CardClickListener
import shared.CardPageTransformer
import shared.CommonPagerBinding
import shared.CreditCardDetailsBlock
import shared.CreditCardMaskProvider
import shared.CreditCardPickerItem
import shared.DependencyTools
import shared.DetailsBlockRenderer
import shared.ElementContext
import shared.ElementPresenter
import o.ImageLoaderProvider as ImageLoader
import o.ItemsResponse
import app.LayoutState
import shared.PagerView
import shared.RatingLayout
import shared.ScopedAppHost
import common.PickerPagerBinder as ViewPagerController
import shared.coroutineScope

class AEBankCardPickerPresenter(context: ElementContext, items: ItemsResponse, parent: ViewGroup) :
    AEPickerAbstractPresenter<CreditCardPickerItem, AEBankCardPickerPresenter.CardHolder.CardLayout, PagerView, ItemsResponse>(
        context,
        items,
        parent
    ), AppHost {

    val isSelectable = true

    /**
     * Lazy, so the pager binding, which is declared further down, is read only on first access.
     */
    private val cardViewBinder by lazy {
        ViewPagerController<CardHolder.CardLayout, CreditCardPickerItem>(pager.pager)
    }
    private val cardBinding by lazy {
        cardViewBinder.pager
    }

    /**
     * PresenterDefaults is the initializer, so a fresh ViewPageAdapter with a PageDiffer is
     * created on first access.
     */
    private val pageAdapter by lazy(PresenterDefaults)

    /**
     * onItemSelected and getItemPresenter index this list by page position.
     */
    val itemList: MutableList<CreditCardPickerItem> = items.items.toMutableList()

    override fun getItems() = itemList

    /**
     * Holders keyed by item id; if two items share an id, the later holder replaces the earlier
     * one.
     */
    private val receivers = mutableMapOf<String, CardHolder>()

    /**
     * Inflated with attachToParent false, so the parent view is used only for layout params.
     */
    private val pager: CommonPagerBinding = BindingInflater.inflate(
        LayoutInflater.from(context.context),
        R.layout.element_ae_view_pager_picker,
        parent,
        false
    )

    override fun getPagerBinder() = cardViewBinder

    override fun getPagerAdapter() = pageAdapter

    override fun binding() = pager

    override val binding get() = pager

    override fun getContainerView(): View = cardBinding

    private val ratingLayout: RatingLayout by lazy {
        pager.container
    }

    override fun getRatingContainer() = ratingLayout

    /**
     * eventBus holds a DetailsBlockRenderer resolved from the host's scope, the same way
     * ServiceLookup resolves the mask provider.
     */
    private val eventBus by lazy(DependencyTools.defaultLazyMode()) {
        val host: AppHost = this
        val scope = if (host is ScopedAppHost) host.scope() else host.getLayoutState().scopeRegistry.rootScope
        scope.get(DetailsBlockRenderer::class, null, null) as DetailsBlockRenderer
    }

    private val cardProvider by lazy(DependencyTools.defaultLazyMode(), ServiceLookup(this))

    override fun getLayoutState(): LayoutState = DependencyTools.defaultContext().get()

    override fun itemKey(item: CreditCardPickerItem) = item.id

    /**
     * selectOnly affects only holders already in receivers, so the first card is highlighted only
     * if bindItems ran before this point. An empty list skips both the action and the highlight.
     */
    override fun setupView() {
        super.setupView()
        pager.pager.setPageTransformer(true, CardPageTransformer())
        elementContext.context
            ?.let {
                // Uses 16dp side padding with a -42dp page margin so neighbouring cards overlap
                // and peek in. For example, at density 2.0 this gives 32px of padding and a -84px
                // margin, truncated by toInt.
                val paddingHorizontal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, it.resources.displayMetrics).toInt()
                pager.pager.setPaddingRelative(paddingHorizontal, 0, paddingHorizontal, 0)
                pager.pager.setPageMargin(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -42f, it.resources.displayMetrics).toInt())
            }
        val firstItem = itemList.getOrNull(0)
        firstItem?.selectAction?.let { replacement ->
            elementContext.executeAction(replacement)
        }
        firstItem?.let { selectOnly(it.id) }
    }

    /**
     * Marks the matching card as selected and clears every other card. A key with no holder leaves
     * all cards unselected.
     */
    private fun selectOnly(selectedKey: String) {
        receivers.forEach { (key, holder) ->
            holder.view.cardView.setSelected(key == selectedKey)
        }
    }

    /**
     * itemList[position] throws for an out-of-range position. The item's action runs before the
     * highlight and before the base class handles the selection.
     */
    override fun onItemSelected(position: Int) {
        val item = itemList[position]
        item.selectAction?.let { replacement ->
            elementContext.executeAction(replacement)
        }
        selectOnly(item.id)
        super.onItemSelected(position)
    }

    override fun onSelectionChanged(checksAny: Boolean, checkIds: Array<String>?) {
        super.onSelectionChanged(checksAny, checkIds)
        if (hasValue()) {
            val selectedCardId = getValue()
            // When no item has the selected id, or the item has no events, nothing is published.
            val action = itemList.find { it.id == selectedCardId }?.events
            action?.let {
                it.forEach {
                    elementContext.eventBus().channel("MAIN").publish(it.name, it.payload, checkIds)
                }
            }
        }
    }

    override fun bindItems(list: List<CreditCardPickerItem>) {
        // Cleared first so holders from an earlier binding do not linger. A null context returns
        // with receivers empty and the adapter's pages unchanged.
        receivers.clear()

        val ctx = elementContext.context ?: return
        val holders = list.map { item ->
            val binder = CardHolder.CardLayout(ctx)

            val holder = CardHolder(
                pad = elementContext,
                view = binder.binding,
                creditCardMaskProvider = cardProvider,
                detailsBlockRenderer = eventBus
            )
            holder.bind(item)
            receivers[item.id] = holder

            ViewPagerController.Page(binder, item)
        }

        pageAdapter.setPages(holders)
    }

    /**
     * Returns null when the position is out of range or no holder exists for that item's id.
     */
    override fun getItemPresenter(position: Int): CardHolder? = itemList.getOrNull(position)?.let { receivers[it.id] }

    class CardHolder(
        pad: ElementContext,
        val view: BankcardPickerItemBinding,
        private val creditCardMaskProvider: CreditCardMaskProvider<*>,
        private val detailsBlockRenderer: DetailsBlockRenderer
    ) : AEPickerAbstractPresenter.ItemPresenter<CreditCardPickerItem>(pad, view) {

        fun elementContext() = getScreenContext()

        override fun getItemBinding() = view

        /**
         * The details presenter this holder last placed in enums; a later bind replaces it in the
         * same slot.
         */
        private var enumsHolder: ElementPresenter? = null

        class CardLayout(context: Context) : LinearLayout(context) {
            /**
             * Inflated with attachToParent true, so the card views become children of this
             * vertical LinearLayout.
             */
            val binding: BankcardPickerItemBinding = BindingInflater.inflate(LayoutInflater.from(context), R.layout.view_bank_card_picker_item, this, true)

            init {
                orientation = VERTICAL
            }
        }

        override fun bind(item: CreditCardPickerItem) {
            super.bind(item)
            view.setItem(item)

            view.cardView.setData(item, creditCardMaskProvider, scope = elementContext().coroutineScope())
            view.cardView.setOnClickListener(CardClickListener(item, this))
            view.cardView.setActionHandler(elementContext())
            item.topEndActions?.let {
                view.cardView.setTopEndActions(it)
            }

            // Cleared so repeated binds do not stack the old details views.
            view.detailsContainer.removeAllViews()

            val h = enumsHolder
            // Remembers where the old details presenter sat in enums so its replacement
            // keeps the same order.
            val h2Index = h?.let { enums.indexOf(it) } ?: -1
            enumsHolder = null
            item.detailsBlock?.let { detailsBlock ->
                enumsHolder = detailsBlockRenderer.render(elementContext(), detailsBlock as CreditCardDetailsBlock, view.detailsContainer)
                // Put the new details presenter in the previous one's slot, or append it
                if (h2Index != -1) enums[h2Index] = enumsHolder!! else enums.add(enumsHolder!!)
                enumsHolder!!.onBind()
                view.detailsContainer.addView(enumsHolder?.getView())
                view.detailsContainer.visibility = View.VISIBLE
            } ?: run {
                view.detailsContainer.removeAllViews()
                view.detailsContainer.visibility = View.GONE
            }

            // Hidden first so an item without an image does not keep showing a previous one.
            view.image.visibility = View.GONE
            item.image?.let {
                ImageLoader.Companion.with(elementContext().requireContext()).load(it).into(view.image, null)
                view.image.visibility = View.VISIBLE
            }
        }

        companion object {
            @JvmStatic
            fun onCardClicked(item: CreditCardPickerItem, holder: CardHolder) {
                item.clickAction?.let(holder.elementContext()::executeAction)
            }
        }
    }
}
