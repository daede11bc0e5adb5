/*
 * Hosts a bottom navigation bar built from the ItemsState model and shows one child screen per tab
 * in a container. Children are cached by tab index in fragmentsById, with their names in
 * titlesById. Selections from the bar or from outside go through onItemSelected(ItemEntry), which
 * does one of three things: reuses a cached child, builds one from the tab's ScreenDefinition, or
 * opens a dialog that loads the screen and then builds it. Events, menu actions, results and back
 * presses go to currentChild, falling back to the base class. triggerAction and pendingSelection
 * hold back non-tab selections while a tab dialog is open.
 */
package o

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.jimba.mUCI.si.R
import kotlin.properties.Delegates
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/** Tabbed navigation container. */
internal class NavigationFragment : AdaptiveScreenFragment(),
    BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set in onCreateView; because it is lateinit, any menu helper called before the view exists
     * throws.
     */
    lateinit var selectedItemView: ViewHolderBase

    override val viewModel: NavigationViewModel by viewModel()
    private val navigationStateHolder: StateHolder by inject()
    private val paramResolver: ParamResolver by inject()
    /**
     * Keys are indexes into itemsState().items and match the menu item ids. A missing key means
     * that tab's child must be built again.
     */
    private val fragmentsById = HashMap<Int, ChildNavigation<*, *>>()
    /**
     * Holds each child's name, which is also its fragment tag and the value checked for staleness
     * in invalidateChildren.
     */
    private val titlesById = HashMap<Int, String>()
    private val registry: ScreenRegistry by inject()

    /**
     * Can become -1 when a tab name is not found in items; handleBack treats a negative index as a
     * screen outside the bar.
     */
    private var selectedIndex = 0

    private var pendingTitle: String? = null

    // A selection that arrives while a tab request is running is replayed once it ends.
    private var triggerAction: Boolean by Delegates.observable(false) { _, _, newValue ->
        if (!newValue) {
            // The observer runs on every assignment, so each time the flag is set to false any
            // held selection is replayed. The field is cleared first so that a replay which queues
            // again is not lost.
            pendingSelection?.let {
                pendingSelection = null
                onItemSelected(it)
            }
        }
    }
    /**
     * Params saved from dropped children under their tag. They are read back by tab.name, so they
     * are reused only when the tag equals the tab name.
     */
    private val pendingItems = mutableMapOf<String, List<ActionRequest>>()

    /** The first visible child, or else the first child at all. */
    fun currentChild(): ChildNavigation<*, *>? =
        fragmentsById.entries.firstOrNull { it.value.isVisible }?.value
            ?: fragmentsById.entries.firstOrNull()?.value

    override fun eventBus(): EventBus = currentChild()?.eventBus() ?: super.eventBus()

    override fun menuActions(): List<MenuAction> = currentChild()?.menuActions() ?: super.menuActions()

    /**
     * Returns false when there is no child or the child is not an AdaptiveScreenFragment.
     */
    override fun isLocked(): Boolean = (currentChild() as? AdaptiveScreenFragment)?.isLocked() == true

    override fun invalidateChildren() {
        // Stale keys are collected into a list first, so the maps are not changed while titlesById
        // is being iterated.
        val removed = titlesById.entries.asSequence()
            .filter { screenRegistry.screenFactory().isStale(it.value) }
            .map { it.key }
            .toList()
        for (index in removed) {
            fragmentsById.remove(index)?.let { child ->
                child.tag?.let { tag ->
                    pendingItems[tag] = child.viewModel.collectParams()
                }
            }
            titlesById.remove(index)
        }
        if (removed.contains(selectedIndex)) {
            // For example, if tab 2 is selected and stale, items[2] is selected again; with no
            // cached child it is rebuilt.
            itemsState().items.getOrNull(selectedIndex)?.let { onItemSelected(it) }
        }
    }

    override fun consumePendingAction() {
        // Looks up the pending action by the current child's tag and removes it, so it runs at
        // most once.
        ScreenFactory.pendingActions().remove(currentChild()?.tag)?.let { onItemSelected(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        selectedItemView = ViewHolderBase.create(inflater, container)
        selectedItemView.bottomNavigation.setOnNavigationItemSelectedListener(this)
        // Keep icons in their own colors; the checked state shows a tinted copy
        // of the icon instead.
        selectedItemView.bottomNavigation.itemIconTintList = null
        // Each menu item's id and order equal its index in items; onNavigationItemSelected relies
        // on this to map back.
        val menuLayout = selectedItemView.bottomNavigation.menu
        context?.let { ctx ->
            navigationStateHolder.attach(ctx)
            // When the first tab is the selection, its child is built before the menu items are
            // added.
            if (itemsState().items.isNotEmpty() && itemsState().selectedIndex == 0) {
                onItemSelected(itemsState().items[0])
            }
            itemsState().items.forEachIndexed { index, entry ->
                val item = menuLayout.add(0, index, index, entry.title)
                val icon = entry.secondary
                val switchingIcon = icon as? SwitchingIcon
                val bus = if (switchingIcon != null) find(this) else null

                // A switching icon loads two drawables into a TabIconSwitcher, and an observer on
                // the icon's flag, tied to the view lifecycle, swaps between them. Without a bus
                // the icon is loaded as a single drawable instead.
                if (switchingIcon != null && bus != null) {
                    val data = TabIconSwitcher(item)
                    ActionStore.get(ctx).loadAction(switchingIcon.primary).observe(null) { drawable ->
                        drawable?.let { data.primaryIcon = createBackgroundDrawable(ctx, it) }
                    }
                    ActionStore.get(ctx).loadAction(switchingIcon.tertiary).observe(null) { drawable ->
                        drawable?.let { data.secondaryIcon = createBackgroundDrawable(ctx, it) }
                    }
                    EventObserver(bus, switchingIcon.flag).observe(viewLifecycleOwner, data)
                } else {
                    // Null drawables are ignored, and the item keeps whatever icon it had.
                    ActionStore.get(ctx).loadAction(icon).observe(null) { drawable ->
                        drawable?.let { item.icon = createBackgroundDrawable(ctx, it) }
                    }
                }
            }
            // Show tab labels on a single line, ellipsized at the end.
            val menuView = selectedItemView.bottomNavigation.getChildAt(0)
                    as BottomNavigationMenuView
            // Assumes the bar's first child is its menu view; the casts throw otherwise.
            for (j in 0 until menuView.childCount) {
                val itemView = menuView.getChildAt(j)
                    as BottomNavigationItemView
                // Both label views are styled the same way, so neither one wraps.
                itemView.applyLabelStyle(R.id.navigation_bar_item_small_label_view)
                itemView.applyLabelStyle(R.id.navigation_bar_item_large_label_view)
            }
            // Since ids equal indexes, this checks the tab at the model's selected index.
            selectedItemView.bottomNavigation.selectedItemId = itemsState().selectedIndex
        }
        return selectedItemView.root
    }

    /**
     * Throws ClassCastException if model was not set to an ItemsState, as newInstance does.
     */
    private inline fun itemsState(): ItemsState = model as ItemsState

    /**
     * With a negative index, the child first gets the back press; if it does not consume it, the
     * bar returns to the first tab. With a positive index, back switches to tab 0. Only on tab 0
     * does the base class handle back.
     */
    override fun handleBack(): Boolean {
        if (selectedIndex < 0) {
            (fragmentsById[selectedIndex] as? AdaptiveScreenFragment)?.let { fragment ->
                if (fragment.handleBack())
                    return true
            }
            handleSelection(null)
            return true
        }
        return if (selectedIndex > 0) {
            onNavigationItemSelected(selectedItemView.bottomNavigation.menu.getItem(0))
            true
        } else {
            super.handleBack()
        }
    }

    override fun onItemSelected(action: ItemEntry) {
        // Only entries of this type are treated as tabs, and the cast assumes they are TabEntry.
        if (action.type == "ActionNavigateTab") {
            val tab = action as TabEntry
            val selectIndex = itemsState().items
                .indexOfFirst { (it as? TabEntry)?.name == tab.name }
            // A cached child is dropped when the tab's own screen lists a child with the tab's
            // name. Visible tabs are dropped unconditionally at the next step, so only hidden tabs
            // can reach the reuse branch. For example, a visible tab at index 1 loses
            // fragmentsById[1] and is rebuilt. When the index is -1, the removal does nothing.
            selectIndex.takeIf { it >= 0 }?.let { index ->
                if (tab.screen?.items?.any { it.name == tab.name } == true)
                    fragmentsById.remove(index)
            }
            if (!tab.hidden)
                fragmentsById.remove(selectIndex)
            if (selectIndex != -1 && fragmentsById.containsKey(selectIndex) && fragmentsById[selectIndex] != null) {
                selectedIndex = selectIndex
                val current = fragmentsById[selectedIndex]
                val temp = titlesById[selectedIndex]
                viewModel.current = current?.viewModel
                tab.children?.let {
                    state.params = it
                }
                when {
                    // Index 0 is restored through handleSelection rather than being attached here.
                    selectedIndex == 0 -> handleSelection(tab)
                    else -> {
                        // Hides every cached child and checks the menu item, then attaches the
                        // cached child under its stored name and replays the tab's follow-up
                        // entry.
                        selectItemInMenu()
                        selectMenuItem(selectedIndex)
                        if (selectedIndex == 0 && pendingTitle == null)
                            pendingTitle = temp
                        if (current != null) {
                            attachFragment(R.id.navigationContainer, current, temp)
                            tab.next?.let { onItemSelected(it) }
                            current.dismiss()
                            return
                        }
                    }
                }
            } else {
                // An inline screen is built directly. It is cleared afterwards when the tab is in
                // items, so the next selection loads it through the dialog.
                when (tab.screen != null) {
                    true -> {
                        selectedIndex = selectIndex
                        tab.screen?.let { screen ->
                            onItemSelected(screen, tab.children)
                            tab.next?.let { onItemSelected(it) }
                            if (selectIndex != -1)
                                tab.screen = null
                        }
                    }
                    false -> {
                        // Throws if the application does not implement ClientProvider.
                        val app = (activity?.application)
                            as ClientProvider
                        // Holds back non-tab selections until the dialog is cancelled or fails.
                        triggerAction = true
                        var items: MutableList<ActionRequest>? = mutableListOf()
                        val actionItems = mutableListOf<ActionRequest>()
                        // Params are built in order: saved params for this tab, then the tab's
                        // children, then one request per name formatted by the registry helper.
                        pendingItems.remove(tab.name)?.let {
                            actionItems.addAll(it)
                        }
                        tab.children?.let {
                            actionItems.addAll(it)
                        }

                        tab.names?.forEach { name ->
                            val entry = ActionRequest(name, registry.helper().format(name, tab.children))
                            actionItems.add(entry)
                        }

                        val method = tab.method
                        // With a method, paramResolver fills items from actionItems; otherwise
                        // they are copied unchanged.
                        if (method != null)
                            paramResolver.resolve(items, actionItems, method, activity)
                        else
                            items?.addAll(actionItems)
                        // An empty list becomes null, so the document is created without params.
                        if (items?.isEmpty() == true)
                            items = null
                        val dialog = DialogHelper.show(
                            currentChild() != null,
                            DocumentFactory.create(app, tab.name, items)
                        )
                        { screen ->
                            selectedIndex = selectIndex
                            onItemSelected(screen, tab.children)
                        }
                        // Clearing the flag here also replays any selection held while the dialog
                        // was open.
                        dialog.onCancel = { triggerAction = false }
                        dialog.onError = { triggerAction = false }
                        dialog.show(fragmentManager = childFragmentManager)
                    }
                }
            }
        } else {
            // Non-tab entries go to the current child, or are held while a tab loads; only the
            // latest held entry is kept.
            if (currentChild() != null) {
                if (triggerAction)
                    pendingSelection = action
                else
                    currentChild()?.onItemSelected(action)
            } else
                super.onItemSelected(action)
        }
    }

    private var pendingSelection: ItemEntry? = null

    override fun deliverResult(key: String, params: List<ActionRequest>?) {
        currentChild()?.deliverResult(key, params)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The item id is the index into items.
        val childFragment = itemsState().items[item.itemId]
        // Re-selecting the checked item does nothing, unless it is a visible tab, which is
        // reloaded. Both paths return false, and the check state is set by selectMenuItem.
        if (item.isChecked && !(childFragment is TabEntry && !childFragment.hidden))
            return false
        onItemSelected(childFragment)
        return false
    }

    /**
     * Builds a child from the first entry of the screen and does nothing when the screen has no
     * entries. The child is stored under selectedIndex, so callers set that field first.
     */
    private fun onItemSelected(screen: ScreenDefinition, list: List<ActionRequest>?) {
        val children = screen.items ?: emptyList()
        if (children.isNotEmpty()) {
            val child = children[0]
            list?.let { state.params = list }
            // An older fragment with the same tag is detached, so two children never share a tag.
            val existing = childFragmentManager.findFragmentByTag(child.name)
            existing?.let { detach(it) }
            selectItemInMenu()
            val screenState = ScreenState(screen, 0)
            val fragment = screenRegistry.screenFactory().create(child, screenState, requireContext())
            fragmentsById[selectedIndex] = fragment
            titlesById[selectedIndex] = child.name
            selectMenuItem(selectedIndex)
            attachFragment(R.id.navigationContainer, fragment, child.name)
            fragment.dismiss()
            viewModel.current = fragment.viewModel
        }
    }

    /**
     * Hides every cached child before another one is shown.
     */
    private fun selectItemInMenu() {
        fragmentsById.forEach { (_, it) ->
            hideChild(it)
        }
    }

    /** Returns to the first tab. */
    private fun handleSelection(action: ItemEntry?) {
        val itemsState = itemsState()
        val first = itemsState.items.getOrNull(0)

        selectItemInMenu()
        selectMenuItem(0)
        selectedIndex = 0
        // With no name stored at index 0, the first tab was never built or was dropped, so
        // items[0] is selected to build it. Otherwise the cached first child is removed from the
        // child fragment manager.
        if (titlesById[0] == null) {
            first?.let { onItemSelected(it) }
        } else {
            val fragment = fragmentsById[selectedIndex]
            viewModel.current = fragment?.viewModel
            fragment?.let {
                val manager = childFragmentManager
                manager.beginTransaction().apply {
                    setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out,
                        android.R.anim.fade_in, android.R.anim.fade_out)
                    if (it.isAdded) remove(it)
                    // commit would throw once state is saved, so commitAllowingStateLoss is used
                    // then. executePendingTransactions applies the removal right away.
                    if (!manager.isStateSaved) {
                        commit()
                        manager.executePendingTransactions()
                    } else {
                        commitAllowingStateLoss()
                    }
                }
                it.dismiss()
            }
        }
        // The action's follow-up runs, then the first tab's follow-up unless the action is the
        // first tab, so it never runs twice.
        if (action != null && action is TabEntry) {
            action.next?.let { onItemSelected(it) }
        }
        if (action != first && first != null && first is TabEntry) {
            first.next?.let { onItemSelected(it) }
        }
    }

    /**
     * Menu ids equal tab indexes; -1 unchecks every item instead.
     */
    private fun selectMenuItem(index: Int) {
        if (index != -1) {
            val menu = selectedItemView.bottomNavigation.menu
            val findItem = menu.findItem(index)
            findItem?.isChecked = true
        } else
            uncheckAll()
    }

    private fun uncheckAll() {
        val menu = selectedItemView.bottomNavigation.menu
        // An exclusive checkable group keeps one item checked, so exclusivity is turned off while
        // all items are unchecked and then restored.
        menu.setGroupCheckable(0, true, false)
        for (i in 0 until menu.size()) {
            menu.getItem(i).isChecked = false
        }
        menu.setGroupCheckable(0, true, true)
    }

    /**
     * Forwards to an AdaptiveScreenFragment child; the base class handles the request only when
     * there is no such child.
     */
    override fun onTabSelected(request: TabRequest) {
        (currentChild() as? AdaptiveScreenFragment)?.onTabSelected(request) ?: super.onTabSelected(request)
    }

    override fun handleEvent(request: EventRequest) {
        ((currentChild() as? AdaptiveScreenFragment))?.handleEvent(request) ?: super.handleEvent(request)
    }

    override fun onActionRequested(request: ActionRequest): Boolean {
        return ((currentChild() as? AdaptiveScreenFragment))?.onActionRequested(request) ?:
        super.onActionRequested(request)
    }

    /**
     * Labels that are missing or are not TextViews are skipped; the rest show one line, ellipsized
     * at the end.
     */
    private inline fun BottomNavigationItemView.applyLabelStyle(resId: Int) {
        (findViewById<View>(resId) as? TextView)?.apply {
            ellipsize = TextUtils.TruncateAt.END
            isSingleLine = false
            setLines(1)
        }
    }

    companion object {

        /**
         * The model must be an ItemsState before the view is created, because itemsState() casts
         * it.
         */
        fun newInstance(items: ItemsState, state: ScreenState): NavigationFragment {
            val fragment = NavigationFragment()
            fragment.model = items
            fragment.state = state
            return fragment
        }

        /**
         * Wraps [drawable] in a [StateListDrawable] that shows a tinted copy of it
         * in the checked state and the drawable itself otherwise.
         */
        fun createBackgroundDrawable(context: Context, drawable: Drawable): Drawable {
            val stateListDrawable = StateListDrawable()

            val selectedState = intArrayOf(android.R.attr.state_checked)

            // The checked state needs its own drawable, so tinting it leaves the original
            // untouched. A bitmap is copied pixel for pixel, and the !! throws when the bitmap has
            // no config. Other drawables are cloned and mutated, so the tint does not reach shared
            // state; without a constant state the checked entry is null and untinted.
            val selected = when (drawable) {
                is BitmapDrawable -> {
                    val bitmap = Bitmap.createBitmap(
                        drawable.bitmap.width,
                        drawable.bitmap.height,
                        drawable.bitmap.config!!
                    )
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(drawable.bitmap, 0f, 0f, null)
                    BitmapDrawable(context.resources, bitmap)
                }
                else -> {
                    drawable.constantState?.newDrawable()?.mutate()
                }
            }?.apply {
                setTint(ColorHelper.color(context, 2131099718))
            }

            // A StateListDrawable uses the first state that matches, and the empty set matches
            // everything, so the checked state must be added first.
            stateListDrawable.addState(selectedState, selected)

            // Unchecked state: the original drawable.
            stateListDrawable.addState(intArrayOf(), drawable)

            return stateListDrawable
        }
    }
}
