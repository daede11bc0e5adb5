package o

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.EventListener
import common.PresenterModel
import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * Shows one screen definition (the "screen" argument): renders its elements through the presenter
 * registry into its content, gives them the screen's event bus, and passes the actions they raise
 * to the screen's listener, or else to its activity.
 */
open class AdaptiveScreenFragment : DialogFragment(), EventListener, ActionListener {

    // Set by the screen factory; after a re-creation the activity takes the actions.
    var screenHost: ScreenListener? = null

    private val bus = EventBus()

    private val presenters = mutableListOf<AEAbstractPresenter<*>>()

    protected var elementContainer: ViewGroup? = null

    var screen: BaseScreen
        get() = requireArguments().getParcelable("screen")!!
        set(value) {
            arguments = (arguments ?: Bundle()).apply { putParcelable("screen", value) }
        }

    // The definition (also one of the app's own screens, app.ScreenModel) and the listener under
    // the names the screen fragments' factories set them by.
    var state: ResponseModel
        get() = requireArguments().getParcelable("screen")!!
        set(value) {
            arguments = (arguments ?: Bundle()).apply { putParcelable("screen", value) }
        }

    // The same listener as the screen fragments' factories name it.
    var viewItem: ScreenListener?
        get() = screenHost
        set(value) {
            screenHost = value
        }

    // The definition and the listener under the names the swipeable-headers screen's factory sets them by.
    var source: BaseScreen
        get() = screen
        set(value) {
            screen = value
        }

    var sourceDetails: ScreenListener?
        get() = screenHost
        set(value) {
            screenHost = value
        }

    var argsHolder: ScreenListener?
        get() = screenHost
        set(value) {
            screenHost = value
        }

    // The app's dependency container.
    val koin: Koin
        get() = GlobalContext.get()

    // The screen's metadata (the key its requests go under), kept while the screen lives.
    open fun metadataHolder(): MetadataHolder =
        ServiceLocator.resolve(this, null, MetadataProvider::class) { ParamList(mutableListOf<Any?>(state)) }

    // The registry that builds each element's presenter.
    open val elementFactory: ElementFactory
        get() = GlobalContext.get().get(ElementFactory::class)

    val presenterContext: PresenterContext = object : PresenterContext {
        override val owner: LifecycleOwner get() = this@AdaptiveScreenFragment
        override val lifecycle: Lifecycle get() = this@AdaptiveScreenFragment.lifecycle
        override val context: Context? get() = this@AdaptiveScreenFragment.context
        override val activity: FragmentActivity? get() = this@AdaptiveScreenFragment.activity
        override fun requireContext(): Context = this@AdaptiveScreenFragment.requireContext()
        override fun eventBus(): EventBus = bus
        override val elementFactory: ElementFactory get() = this@AdaptiveScreenFragment.elementFactory
        override fun executeAction(action: Action) = handleAction(action)
        private val shown = mutableSetOf<String>()
        override fun setItems(ids: Array<String>) { shown.addAll(ids) }
        override fun isRegistered(id: String) = id in shown
        override val rootNode: List<common.Presentable> get() = presenters
    }

    fun eventBus(): EventBus = bus

    private val states by lazy { StateStore(bus) }

    // The screen's state scopes (its event bus's channels).
    fun stateStore(): StateStore = states

    // What the screen builds its elements with.
    val dependencies: Lazy<ScreenDependencies> = lazy { ScreenDependencies(this) }

    // The screen's main element (its content), built by a screen of its own view.
    var headerView: ScreenElement? = null

    // The screen's own elements.
    open val elements: List<ScreenElement>
        get() = listOfNotNull(headerView)

    // An app-bar view of an element is shown.
    var hasAppBarFeature = false

    // The container the content scrolls in, while it needs one.
    var scrollContainer: ViewGroup? = null

    open fun needsScrollContainer(): Boolean = false

    fun createScrollContainer(): ViewGroup = androidx.core.widget.NestedScrollView(requireContext())

    // An element's view in a container that scrolls it.
    fun wrapElementView(element: ScreenElement?): View? = element?.elementView()?.let { view ->
        createScrollContainer().apply { addView(view) }
    }

    fun executeAction(action: Action) = handleAction(action)

    // The screen's view is made: its main element is set up.
    open fun onViewReady(bundle: Bundle?) {
        headerView?.initialize()
    }

    // Fields of the screen's state changed; a screen with elements that read them refreshes them.
    open fun onFieldsUpdated(strings: Array<String>?) {
    }

    open fun onContentTypesChanged(type: String, allContentTypes: List<*>?) {
        (headerView as? ContentTypesListener)?.onContentTypesChanged(type, allContentTypes)
    }

    // A focus on the screen: one with no element list has nothing to move.
    open fun onFocusAction(p0: FocusAction) {
    }

    // The values the shown elements report (each visible element's key and value, a validator
    // group's validity), as actions read them.
    fun details(): common.EventDetails = common.EventDetails().also { details -> presenters.forEach { it.fillDetails(details) } }

    // The fields a request's result hands back (a choice made on the screen it opened), to the
    // screen's elements that take one, groups' elements included.
    fun deliverResult(items: List<FieldEntry>) = presenters.asChildren().filterIsInstance<ResultHandler>()
        .forEach { it.onResult(ParamList(items.mapTo(mutableListOf<Any?>()) { item -> FieldPair(item.key, item.value) })) }

    // Replaces the element of the key in the screen's groups with the elements given (none: removes
    // it); false when no group holds it.
    fun replaceElement(key: String, items: List<PresenterModel>?) =
        presenters.any { (it as? common.ChildUpdater)?.update(key, items) == true }

    // A modal screen is shown as a dialog over the screen before it.
    open val modal: Boolean get() = false

    // The element models the screen shows, in order.
    open fun elements(): List<PresenterModel> = emptyList()

    // The view the elements go in; null gives a vertical scrolling list.
    open fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container)

    // The screen's view: its content view, else a scrolling list of its elements.
    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View = createView(inflater, container)

    open fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        val container = viewGroup
        val content = createContentView(inflater, container)
        if (content != null) {
            elementContainer = content as? ViewGroup
            return content
        }
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        elementContainer = list
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        render()
        // The elements are built: those that wait for the screen (an input's first validation) hear it.
        bus.channel("SCREEN_LIFECYCLE").dispatch("SCREEN_INITIALIZED", "true", null)
        onViewCreated(savedInstanceState)
    }

    // The screen's view is made (under the name the swipeable-headers screen overrides).
    open fun onViewCreated(savedInstanceState: Bundle?) = onViewReady(savedInstanceState)

    // A screen of pages: whether they swipe, a page to select, an update of their items and the
    // screen's view model; a screen without pages has none of them.
    open val pageScrollEnabled: Boolean get() = false

    open fun selectItem(container: PayloadContainer): Boolean = false

    open fun applyUpdate(model: PickerUpdate) {
    }

    open fun getPickerSource(): PickerSource? = null

    // Builds, adds and binds one presenter per element.
    private fun render() {
        val container = elementContainer ?: return
        elements().forEach { element ->
            val presenter = elementFactory.createPresenter(presenterContext, element, container)
            container.addView(presenter.getView())
            presenter.onBind()
            presenters.add(presenter)
        }
    }

    // Renders the screen anew from its definition.
    open fun reload() {
        clear()
        render()
    }

    private fun clear() {
        presenters.forEach { it.onDestroy() }
        presenters.clear()
        elementContainer?.removeAllViews()
    }

    // Runs an action of the screen's own.
    fun submit(action: Action) = handleAction(action)

    open fun handleAction(action: Action) {
        (screenHost ?: activity as? ScreenListener)?.handleAction(action)
    }

    // A toolbar's action (o.ActionToolbar) is run as the screen's own.
    override fun onActionClick(action: Action) = handleAction(action)

    // A choice made on the screen is done: a screen shown as a dialog closes.
    open fun notifySelectionChanged() {
        if (showsDialog) dismiss()
    }

    override fun onEvent(channel: String, key: String, value: String?) {
    }

    override fun onDestroyView() {
        clear()
        elementContainer = null
        super.onDestroyView()
    }
}
