/*
 * Shows a fragment whose swipeable pager lists picker items taken from the PickerArgs source, with
 * a header, tabs, an app bar and an action button. onCreateView inflates the layout, attaches an
 * optional content controller and header actions, and resizes the header area when the activity's
 * rotationLive value changes. onViewCreated fills itemAdapter, then wires the pager, tabs, button
 * and page callback; rows are created and bound through the ItemAdapter.Delegate methods. Updates
 * carrying the picker key edit items in place, the stored value under pickerTitle drives the
 * button flag, and app bar offsets switch between two title sets.
 */
package o

import androidx.databinding.DataBindingUtil as BindingInflater

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ViewSwitcher
import androidx.databinding.ViewDataBinding
import com.google.android.material.appbar.AppBarLayout
import common.ItemListView
import o.AustraliaAbnParser.Result as PickerItem
import o.CroatiaReferenceParserTemplate.Result as ActionItem
import o.FragmentAdaptiveScreenSwipeableHeadersBinding as ScreenBinding
import o.GenericHeaderPickerItem as SectionItem
import o.ValueListener as ResultListener
import o.ViewHeaderGenericPickerItemBinding as ItemBinding
import o.ViewHeaderPickerItemBinding as HeaderBinding
import shared.PagerView
import kotlin.LazyThreadSafetyMode
import kotlin.math.absoluteValue

class BlockingAnalyticsEventLogger: AdaptiveScreenFragment(), AppBarOffsetListener,
    ItemAdapter.Delegate,
    ResultListener {

    /**
     * Created with LazyThreadSafetyMode.NONE, so it is unsynchronized; getPickerSource reads it,
     * and the first read runs ViewModelInitializer.
     */
    @JvmField
    val lazyBinding = lazy(LazyThreadSafetyMode.NONE, ViewModelInitializer(this))
    /**
     * Assigned in onCreateView; every other member that touches views needs that call to have run
     * first.
     */
    lateinit var screenBinding: ScreenBinding
    /**
     * Lazy because screenBinding does not exist at construction; its first use is in
     * onViewCreated.
     */
    private val pagerWrapper by lazy { PagerWrapper<ActionItem, ActionHolder>(screenBinding.pager) }
    abstract inner class ViewHolderBase<ITEM_TYPE>(private val binding: ViewDataBinding) : ItemListView.Holder(binding.root)
    /**
     * Null until the first write call, so the first offset always sets a title.
     */
    private var selectedFlag: Boolean? = null
    /**
     * Index asked for by selectItem while the pager still had zero size; the first global layout
     * applies it and clears it.
     */
    private var pendingIndex: Int? = null

    /**
     * This fragment is the delegate that supplies view types, holders and binding.
     */
    private val itemAdapter =
        ItemAdapter<PickerItem, ViewHolderBase<*>>(
            this
        )
    private val sectionHolders: MutableList<SectionHolder> = ArrayList()
    /**
     * Null unless the main action's state is an ItemText; a null title makes the button toggle
     * itself instead of following stored values.
     */
    private fun pickerTitle(): String? {
        return (((source as PickerArgs).mainAction?.state as? ItemText)?.text)
    }

    /**
     * Chooses pickerAction over mainAction for both the button icon and the click.
     */
    private var isFlagged = false

    override val pageScrollEnabled = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(1, 2131951925)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // Inflated without attaching; the root is returned at the end.
        screenBinding = BindingInflater.inflate(inflater, 2131558568, container, false)
        screenBinding.setFragment(this)
        (source as PickerArgs).container?.let {
            val controllerFactory =
                factory.getControllerFactory()
            // The controller is built into the container, stored with setContentSource, and its
            // view is then added through contentSource.
            val s = controllerFactory.createController(this, it, screenBinding.container)
            setContentSource(s)
            screenBinding.container.addView(contentSource!!.view)
        }
        val header = screenBinding.header
        screenBinding.header.setActionHandler(this)
        (source as PickerArgs).actionsStart?.let {
            header.setActionsStart(it)
        }
        (source as PickerArgs).actionsEnd?.let {
            header.setActionsEnd(it)
        }
        (activity as? HasRotation)?.rotationLive?.observe(this, ValueObserver<Int> {
            val p = screenBinding.header.layoutParams as? ViewGroup.MarginLayoutParams
            if (p != null) {
                p.topMargin = it
                screenBinding.header.layoutParams = p
            }
            // Fixed header height, plus the top inset where it applies
            val c = context
            if (c != null) {
                val dp = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    208f,
                    c.resources.displayMetrics
                ).toInt()
                val extra = if (SetupDefaults.useTopInset()) it else 0
                screenBinding.itemContainer.layoutParams.height = dp + extra
                val titleParams = screenBinding.title.layoutParams
                titleParams.height = dp + extra
                screenBinding.title.layoutParams = titleParams
            }
        })
        return screenBinding.root
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        super.onViewCreated(savedInstanceState)

        // The source items are copied and announced before the adapter is attached to the pager.
        itemAdapter.items.addAll((source as PickerArgs).items)
        itemAdapter.notifier.notifyChanged()
        screenBinding.pager.adapter = itemAdapter
        screenBinding.tabs.setViewPagerWrapper(pagerWrapper)
        screenBinding.pager.offscreenPageLimit = 2
        screenBinding.appBar.`MediaBrowserCompat$CustomActionResultReceiver`(this)
        val title = pickerTitle()
        if (title != null) {
            // Registers for values under this title in the MAIN section, which arrive through
            // onValueChanged.
            storage().section("MAIN").subscribe(this, this, title)
        }
        // Sets the starting icon before any click.
        updateButton()
        screenBinding.button.setOnClickListener {
            val action =
                if (isFlagged) (source as PickerArgs).pickerAction?.action
                else (source as PickerArgs).mainAction?.action
            if (action != null) {
                performAction(action)
            }
            // Without a stored value the button toggles its own state
            if (pickerTitle() == null) {
                isFlagged = !isFlagged
                updateButton()
            }
        }

        val pagerView: View = screenBinding.pager
        pagerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // Applies a selection requested before the pager was laid out
            override fun onGlobalLayout() {
                // Removes itself at once, so the pending selection is applied on the first layout
                // only.
                pagerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val index = pendingIndex
                if (index != null) {
                    screenBinding.pager.setCurrentItem(index)
                    pendingIndex = null
                }
            }
        })

        // A page index past the end of pageTitles falls back to defaultTitle; if both are null the
        // header keeps its title.
        screenBinding.pager.pageCallbacks.callbacks.add(object: PagerView.PageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val title =
                    (source as PickerArgs).pageTitles?.getOrNull(position) ?:
                    (source as PickerArgs).defaultTitle
                if (title != null) {
                    val header = this@BlockingAnalyticsEventLogger.screenBinding.header
                    header.setTitle(title)
                }
            }
        })
    }

    /**
     * Matches itemId against item ids; returns false when no item matches, and the pager is left
     * alone.
     */
    override fun selectItem(container: PayloadContainer): Boolean
    {
        val newIndex =
            itemAdapter.items
            .indexOfFirst { it.id == container.itemId }
        if (newIndex != -1) {
            // The pager counts as laid out if either dimension is positive; otherwise the index
            // waits for onGlobalLayout.
            if (screenBinding.pager.height > 0 || screenBinding.pager.width > 0) {
                screenBinding.pager.setCurrentItem(newIndex)
            } else {
                pendingIndex = newIndex
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Only updates keyed with pickerKey are handled here, applying operations in order by their
     * type string; unknown types are ignored and other keys go to the base class.
     */
    override fun applyUpdate(model: PickerUpdate) {
        if (model.key == (source as PickerArgs).pickerKey) {
            for (op in model.operations) {
                when (op.type()) {
                    "PickerItemOperationReplace" -> {
                        for (item in (op as PickerReplace).items) {
                            // Only items whose id already exists are replaced; unknown ids are
                            // skipped.
                            val idx = itemAdapter.items.indexOfFirst { it.id == item.id }
                            if (idx != -1) {
                                itemAdapter.items[idx] = item

                                itemAdapter.notifier.notifyRangeChanged(idx, 1)
                            }
                        }
                    }
                    "PickerItemOperationDelete" -> {
                        // Ids not found are skipped; after each removal the rows from that index
                        // onward are also marked changed.
                        for (id in (op as PickerDelete).ids) {
                            val idx = itemAdapter.items.indexOfFirst { it.id == id }
                            if (idx != -1) {
                                itemAdapter.items.removeAt(idx)
                                itemAdapter.notifier.notifyRangeRemoved(idx, 1)
                                itemAdapter.notifier.notifyRangeChanged(idx, itemAdapter.items.size)
                            }
                        }
                    }
                }
            }
        } else {
            super.applyUpdate(model)
        }
    }

    /**
     * Title height is 416 and offset -150: 150 < 208, so large; at -300 it is small. The early
     * return sets the title only when the state flips.
     */
    override fun write(abs: Int) {
        val isLarge = abs.absoluteValue < screenBinding.title.height / 2
        if (selectedFlag == isLarge) return

        selectedFlag = isLarge
        val position = screenBinding.pager.currentPosition
        // The large state uses pageTitles then defaultTitle; the small one tries pageTitlesAlt,
        // then fallbackTitle, then defaultTitle.
        val title =
            if (isLarge)
                (source as PickerArgs)
                    .pageTitles?.getOrNull(position) ?:
                (source as PickerArgs).defaultTitle
            else
                (source as PickerArgs)
                    .pageTitlesAlt?.getOrNull(position) ?:
                (source as PickerArgs).fallbackTitle ?:
                (source as PickerArgs).defaultTitle
        if (title != null) {
            screenBinding.header.setTitle(title)
        } else {
            // With no title at all, the header's title is cleared.
            screenBinding.header.setTitle(null as CharSequence?)
        }
    }

    private fun updateButton() {
        // Skips the update when the fragment has no context.
        val c = context ?: return

        val content =
            if (isFlagged) (source as PickerArgs).pickerAction?.action?.icon
            else (source as PickerArgs).mainAction?.action?.icon

        if (content != null) {
            // The icon loads asynchronously; the drawable and its label are set in the callback.
            // With no icon the button stays as it was.
            BitmapLoader.from(c)
                .load(content)
                .into(null) {
                    screenBinding.button.setImageDrawable(it.drawable)
                    screenBinding.button.contentDescription = content.label
                }
        }
    }

    override fun onValueChanged(key: String, title: String, value: String?) {
        if (title == pickerTitle()) {
            // Only the exact string "true" sets the flag; any other value, null included, clears
            // it.
            isFlagged = value == "true"
            updateButton()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemListView.Holder {
        // View type 2 gets a SectionHolder; any other type, 1 included, gets an ActionHolder.
        return if (viewType == 2) {
            val binding = BindingInflater.inflate<ItemBinding>(LayoutInflater.from(context),
                2131558781, parent, false)
            SectionHolder(binding)
        } else {
            val binding = BindingInflater.inflate<HeaderBinding>(
                LayoutInflater.from(context),
                2131558782, parent, false)
            ActionHolder(binding)
        }
    }

    override fun getPickerSource(): PickerSource {
        return lazyBinding.value as UnavailableAnalyticsEventLogger
    }

    override fun onBindViewHolder(holder: ItemListView.Holder, id: Int) {
        // The position indexes itemAdapter.items directly.
        val data = itemAdapter.items[id]
        when (data) {
            is ActionItem -> {
                val actionHolder = (holder as? ActionHolder)
                if (actionHolder != null) {
                    actionHolder.binding.setItem(data)
                    val view = actionHolder.binding.clickArea
                    // Without itemData the listener is cleared and clicking is turned off, so a
                    // reused view keeps no earlier item's action.
                    data.itemData?.let { item ->
                        view.setOnClickListener { this@BlockingAnalyticsEventLogger.performAction(item) }
                    } ?: run {
                        view.setOnClickListener(null)
                        view.isClickable = false
                    }
                }
            }
            is SectionItem -> {
                (holder as? SectionHolder)?.let {
                    it.updateItems(data)
                }
            }
        }
    }

    override fun getViewType(position: Int): Int? {
        // Maps the item's kind string to the types onCreateViewHolder uses; other kinds give null.
        return when (itemAdapter.items[position].kind()) {
            "HeaderPickerItem" -> 1
            "GenericHeaderPickerItem" -> 2
            else -> {
                null
            }
        }
    }

    inner class ActionHolder(val binding: HeaderBinding): ViewHolderBase<ActionItem>(binding)

    /**
     * Tracks the controller for the bound item and every controller this holder has created.
     */
    inner class SectionHolder(val binding: ItemBinding): ViewHolderBase<SectionItem>(binding) {
        var controller: ContentController? = null
        var isShown = false
        val items: MutableList<ContentController> = mutableListOf()

        fun updateItems(item: SectionItem) {
            binding.setItem(item)
            binding.setActionHandler(this@BlockingAnalyticsEventLogger)

            // Finds the current controller's slot so a rebind replaces it in items instead of
            // adding one more.
            val oldIndex = controller?.let { items.indexOf(it) } ?: -1

            // Reset so the new controller receives onShown exactly once in this bind.
            isShown = false
            controller =
                factory.getControllerFactory().createController(this@BlockingAnalyticsEventLogger,
                    item.payload as ContentModel, binding.container)
            if (oldIndex != -1) {
                items[oldIndex] = controller!!
            } else {
                items.add(controller!!)
            }

            val container = binding.container
            // Clears views from a previous bind so the container holds only the new controller's
            // view.
            container.removeAllViews()
            container.addView(controller!!.view)
            (controller!!.view as? ViewSwitcher)?.apply {
                // Lets a ViewSwitcher's children draw outside its bounds and padding.
                clipToPadding = false
                clipChildren = false
            }

            if (controller != null && !isShown) {
                controller!!.onShown()
                isShown = true
            }
        }
    }

    companion object {
        /**
         * Sets source and sourceDetails on a new instance; the container must be both a
         * ContentSource and PickerArgs, since the fragment casts source back to PickerArgs
         * throughout.
         */
        fun create(container: PickerArgs, args: ContentPayload): BlockingAnalyticsEventLogger {
            return BlockingAnalyticsEventLogger().apply {
                source = container as ContentSource
                sourceDetails = args
            }
        }
    }
}
