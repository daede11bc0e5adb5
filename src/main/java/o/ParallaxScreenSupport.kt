package o

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import common.EventListener
import common.PresenterModel
import hr.telleza.android.ae.core.elements.AEAbstractPresenter

// The screen definitions' root as the screen fragments name it.
typealias AEScreen = BaseScreen

// The listener a screen fragment's factory is given (the one its actions go to).
typealias ViewItem = ScreenListener

// A parallax background: a state value (key) and its image (value); the style is that image.
typealias ScreenBackground = KeyImagePair

val KeyImagePair.style: EngineOptions get() = value

// A colour image as a background style.
typealias ColorBackgroundStyle = ImageColor

val ImageColor.color: String get() = hexValue

// The parallax definition's parts: its content is its child, the panel's left and right the
// elements above and below in its app bar (a reading chosen here); it has no footer.
val AEScreenParallax.topElement: BaseComponent? get() = left
val AEScreenParallax.bottomElement: BaseComponent? get() = right
val AEScreenParallax.contentElement: BaseComponent? get() = child
val AEScreenParallax.footerElement: BaseComponent? get() = null

// The screen's content scroll view.
typealias ContentScrollView = NestedScrollView

/** A value set under a key of a state scope (a channel of the screen's event bus). */
interface StateListener {
    fun onStateChanged(one: String, key: String, value: String?)
}

/** The app bar's vertical offset (0 expanded, negative as it collapses). */
interface AppBarOffsetListener {
    fun write(i: Int)
}

/** A screen fragment's view model. */
open class ScreenViewModel : ViewModel()

/** The parallax screen's view model: the states of its top, bottom and footer elements. */
class ParallaxScreenViewModel : ScreenViewModel() {
    var topState: Any? = null
    var bottomState: Any? = null
    var footerState: Any? = null
}

/** One element shown on a screen: its view, set up when the screen is ready. */
interface ScreenElement {
    fun state(): Any?
    fun elementView(): View?
    fun initialize()
}

/** A screen element made by the element registry's presenter; its state is its model. */
class PresenterScreenElement(val presenter: AEAbstractPresenter<*>, private val model: PresenterModel) : ScreenElement {
    override fun state(): Any? = model
    override fun elementView(): View? = presenter.getView()
    override fun initialize() = presenter.onBind()
}

/** Builds a screen's elements from their definitions. */
class ScreenElementFactory(private val factory: ElementFactory) {
    fun create(fragment: AdaptiveScreenFragment, definition: BaseComponent, container: ViewGroup): ScreenElement =
        PresenterScreenElement(factory.createPresenter(fragment.presenterContext, definition, container), definition)
}

/** What a screen fragment builds its elements with. */
class ScreenDependencies(private val fragment: AdaptiveScreenFragment) {
    fun elementFactory(): ScreenElementFactory = ScreenElementFactory(fragment.elementFactory)
}

/** The state scopes of a screen, each a channel of its event bus. */
class StateStore(private val bus: hr.telleza.android.ae.core.architecture.EventBus) {
    // The bus holds its listeners weakly: the store keeps them while the screen lives.
    private val observers = mutableListOf<EventListener>()

    fun scope(name: String): StateScope = StateScope(name)

    inner class StateScope(private val name: String) {
        fun observe(owner: LifecycleOwner, listener: StateListener, key: String) {
            val observer = object : EventListener {
                override fun onEvent(channel: String, key: String, value: String?) = listener.onStateChanged(channel, key, value)
            }
            observers.add(observer)
            bus.channel(name).subscribeWithLifecycle(owner, observer, key)
        }

        fun put(key: String, value: String?, exclude: Array<String>?) = bus.channel(name).dispatch(key, value, exclude)
    }
}

/** An element that refreshes its fields. */
interface ContentTypesListener {
    fun onContentTypesChanged(type: String, allContentTypes: List<*>?)
}

/** A view shown in a screen's app bar by an element. */
interface AppBarFeatureView

/** An element that puts a view of its own into the screen's app bar. */
interface AppBarFeatureProvider {
    fun createAppBarView(appBar: AppBarLayout): View?
}

/** An element's capabilities: itself or its presenter, where that is of the kind asked. */
object ElementCapabilities {
    fun <T> find(element: ScreenElement, type: Class<T>): T? = when {
        type.isInstance(element) -> type.cast(element)
        element is PresenterScreenElement && type.isInstance(element.presenter) -> type.cast(element.presenter)
        else -> null
    }
}

/** A list of elements that scrolls to an item. */
interface ElementListLayout {
    fun scrollToItem(position: Int)
}

object ViewParents {
    // Moves the view into the parent, out of the one it had.
    fun reparent(parent: ViewGroup, child: View) {
        (child.parent as? ViewGroup)?.removeView(child)
        parent.addView(child)
    }
}

/** Passes the content's scroll to the parallax screen. */
class ContentScrollListener(private val fragment: ParallaxScreenFragment) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) =
        ParallaxScreenFragment.onContentScrolled(fragment, v, scrollY)
}

/** Draws an image model through the app's image engine (`o.ImageEngine`). */
class ImageLoaderProvider private constructor(private val context: Context) {
    class LoadedImage(val drawable: Drawable)

    inner class Request(private val model: Any?) {
        // Only a loaded image reaches the callback.
        fun fetch(size: Any?, callback: (LoadedImage) -> Unit) {
            (model as? EngineOptions)?.let { ImageEngine.load(context, it) { result -> result.drawable?.let { callback(LoadedImage(it)) } } }
        }

        // The icon picker's box shows the image as its icon.
        fun into(view: IconCheckBox, callback: Any?) = fetch(null) { view.setImageDrawable(it.drawable) }

        // The bank card picker shows a card's image in an image view.
        fun into(view: android.widget.ImageView, callback: Any?) = fetch(null) { view.setImageDrawable(it.drawable) }
    }

    fun load(model: Any?) = Request(model)

    companion object {
        fun get(context: Context) = ImageLoaderProvider(context)
        fun with(context: Context) = get(context)
    }
}

/** The app bar of the parallax screen; its offset goes to the listeners added under its name. */
class ParallaxAppBar @JvmOverloads constructor(context: Context, attrs: android.util.AttributeSet? = null) : AppBarLayout(context, attrs) {
    @Suppress("PropertyName")
    val IconCompatParcelizer_3: MutableList<AppBarOffsetListener>? = mutableListOf()

    init {
        addOnOffsetChangedListener(OnOffsetChangedListener { _, offset -> IconCompatParcelizer_3?.toList()?.forEach { it.write(offset) } })
    }

    fun `MediaBrowserCompat$CustomActionResultReceiver`(listener: AppBarOffsetListener) {
        IconCompatParcelizer_3?.add(listener)
    }
}

/**
 * The parallax screen's views: pull to refresh around a coordinator of the app bar (top and bottom
 * containers) and the footer; the content goes in below them.
 */
class ParallaxScreenBinding private constructor(context: Context) {
    val swipeRefresh = SwipeRefreshLayout(context)
    val coordinator = CoordinatorLayout(context)
    val appBar = ParallaxAppBar(context)
    val topContainer = FrameLayout(context)
    val bottomContainer = FrameLayout(context)
    val footerContainer = FrameLayout(context)
    val read_2: View get() = swipeRefresh
    private var owner: ParallaxScreenFragment? = null

    init {
        appBar.addView(topContainer, AppBarLayout.LayoutParams(-1, -2).apply {
            scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        })
        appBar.addView(bottomContainer, AppBarLayout.LayoutParams(-1, -2))
        coordinator.addView(appBar, CoordinatorLayout.LayoutParams(-1, -2))
        coordinator.addView(footerContainer, CoordinatorLayout.LayoutParams(-1, -2).apply {
            gravity = android.view.Gravity.BOTTOM
        })
        swipeRefresh.addView(coordinator, ViewGroup.LayoutParams(-1, -1))
    }

    fun setFragment(fragment: ParallaxScreenFragment) {
        owner = fragment
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?) = ParallaxScreenBinding(inflater.context)
    }
}
