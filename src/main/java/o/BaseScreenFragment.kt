/*
 * Base fragment for adaptive screens: it exposes the screen model and data, and on bindScreen sets
 * the window's soft input mode and status bar, registers with the user session, and dispatches the
 * screen's pages. Every screen action goes through performAction, which holds actions in a queue
 * until the view exists. onViewCreated then opens that gate and replays the queue in order. Focus
 * requests and picker item replacements are applied by looking up child elements by id.
 */
package o

import android.os.Build
import android.os.Bundle
import android.view.View
import hr.telleza.android.muci.ui.adaptive.elements.AEPickerAbstractPresenter
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode

abstract class BaseScreenFragment<MODEL : AEScreenBase, VIEW_MODEL : ScreenViewModel<MODEL>> :
    AdaptiveFragment() {

    var screen: MODEL by ArgumentDelegate()
    var screenData: AEScreenData by ArgumentDelegate()

    var dirty = false

    /**
     * Resolved from Koin on first access, under a lock, which happens when bindScreen registers
     * the fragment.
     */
    private val user: UserSession by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        KoinAccess.getKoin(this).resolve(UserSession::class, null, null)
    }
    private var retained = false

    final override fun provideScreen(): AEScreenModel {
        return screen
    }

    final override fun provideScreenData(): AEScreenData {
        return screenData
    }

    /**
     * Decides the status bar branch in bindScreen; subclasses override it to switch to the
     * transparent status bar.
     */
    open fun isRetained(): Boolean {
        return retained
    }

    // BINDING ROOT ELEMENTS -------------------------------------------------------------------------------------------------------------------------------
    protected var contentView: ContentContainer? = null

    private var viewCreated = false

    /**
     * Lets a subclass switch performAction to direct dispatch; unlike onViewCreated, it does not
     * replay actions already queued.
     */
    protected fun markViewCreated() {
        viewCreated = true
    }

    // BINDING UI ELEMENTS ----------------------------------------------------------------------------------------------------------------------------

    override fun bindScreen() {
        super.bindScreen()

        // Set proper INPUT_MODE
        val keyboardMode = screen.keyboardMode
        // keyboardMode 1 gives 16 and 2 gives 32; with no keyboardMode, adjustResize true gives
        // 16; anything else, such as keyboardMode 3, or no keyboardMode with adjustResize false,
        // gives 50.
        val inputMode = when {
            keyboardMode?.toInt() == 1 -> 16
            keyboardMode?.toInt() == 2 -> 32
            keyboardMode == null && screen.adjustResize -> 16
            else -> 50
        }
        activity?.window?.setSoftInputMode(inputMode)

        // Set proper status bar color
        activity?.let {
            val window = it.window
            // 67108864 is the translucent status flag, Int.MIN_VALUE the system bar background flag
            if (isRetained()) {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.clearFlags(67108864)
                    window.addFlags(Int.MIN_VALUE)
                    window.statusBarColor = 0
                }
            } else {
                if (Build.VERSION.SDK_INT >= 21) {
                    window.addFlags(67108864)
                    window.clearFlags(Int.MIN_VALUE)
                    window.statusBarColor = ColorResolver.getColor(window.context, 2131099717)
                }
            }
        }

        user.register(this)

        // Add pages to active screen.
        screen.pages?.let {
            // Sent through performAction, so if the view does not exist yet the pages wait in the
            // queue.
            val reference = AddPagesAction()
            reference.pages = it
            performAction(reference)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = childFragmentManager
        val listener = FragmentStackListener(fragmentManager)
        // The listener list may not exist yet on the child manager, so it is created before the
        // first add.
        if (fragmentManager.backStackListeners == null) {
            fragmentManager.backStackListeners = ArrayList()
        }
        fragmentManager.backStackListeners.add(listener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super so actions performed during super.onViewCreated run at once; the
        // earlier queued actions are replayed after them.
        viewCreated = true

        super.onViewCreated(view, savedInstanceState)

        flushQueuedActions()
    }

    override fun performAction(action: ScreenAction) {
        if (viewCreated) {
            super.performAction(action)
        } else {
            queued.add(action)
        }
    }

    // Actions requested before the view exists wait here until it is created.
    private var queued: MutableList<ScreenAction> = LinkedList()

    protected fun flushQueuedActions() {
        // viewCreated is true by this point in onViewCreated, so each replayed action is
        // dispatched rather than queued again; a fresh list then replaces the old one.
        for (scale in queued) {
            performAction(scale)
        }
        queued = LinkedList()
    }

    /**
     * Returns true whenever the screen carries an action, even an IgnoredAction that is not
     * performed, and false only when there is none.
     */
    open fun consumeScreenAction(): Boolean {
        val action = screen.screenAction
        if (action != null) {
            if (action is IgnoredAction) {
                return true
            }
            performAction(action)
            return true
        }
        return false
    }

    /**
     * When a container is needed, a new one is built on every call and replaces contentView;
     * otherwise the element's own view is returned, or null for a null element.
     */
    fun resolveContentView(element: UiElement?): View? {
        if (needsContentContainer()) {
            contentView = createContentView()
            return contentView
        }
        return element?.view()
    }

    /**
     * @return true if no child element has an actionable [ElementBehavior].
     */
    protected fun needsContentContainer(): Boolean {
        return children.firstOrNull { BehaviorLookup.find(it, ElementBehavior::class.java, ItemFilter) != null } == null
    }

    /**
     * Restores nothing, in place of the inherited restore behaviour.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
    }

    /**
     * Creates a container for the screen content and adds the root element's view to it, if there is one.
     */
    protected fun createContentView(): ContentContainer {
        val container = ContentContainer(requireContext())
        // Lets children draw outside the container's bounds and into its padding.
        container.setClipChildren(false)
        container.setClipToPadding(false)
        root?.view()?.let {
            ViewGroupHelper.addChild(container, it)
        }

        return container
    }

    open fun onFocusAction(focus: FocusRequest) {
        // Only element focus requests with an id are handled, and only when the found element is a
        // FocusableElement; other requests are ignored.
        if (focus.focusType == "focusType/element") {
            focus.elementId?.let {
                (findElement(it) as? FocusableElement)?.requestFocus()
            }
        }
    }

    open fun applyPickerUpdate(update: PickerUpdate) {
        // Only replace operations on a picker presenter are applied. Each new item takes the place
        // of the existing item with the same id. It is skipped when no such id exists or when
        // viewHolderAt gives null for that index, in which case the stored item is left unchanged
        // too.
        val referent = findElement(update.elementId)
        if (referent is AEPickerAbstractPresenter) {
            update.entries.forEach { updateItem ->
                if (updateItem.type() == "PickerItemOperationReplace") {
                    (updateItem as ReplaceItemsOperation).items.forEach { item ->
                        val index = referent.items().indexOfFirst { it.id == item.id }
                        if (index != -1) {
                            referent.viewHolderAt(index)?.let { viewHolder ->
                                referent.items()[index] = item
                                viewHolder.bind(item)
                                // Replacing the selected item notifies the presenter of a value
                                // change and marks the rebound row as selected again.
                                if (item.id == referent.selectedId()) {
                                    referent.notifyValueChanged(true, null)
                                    viewHolder.notifySelected()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles nothing by default; subclasses return true for events they consume.
     */
    open fun onScreenEvent(event: ScreenEvent): Boolean {
        return false
    }

    companion object
}
