/*
 * Builds a screen from an AEScreenParallax definition: top and bottom elements sit in the app bar,
 * a content element scrolls under it in the coordinator, and an optional footer is pinned below.
 * createView builds each element through the element factory and stores its state in the view
 * model. onViewReady then initializes them, adds the content's app bar view and applies the first
 * background. App bar offsets and content scrolling set or clear SHOW_TITLE_KEY in the "MAIN"
 * state scope, and state changes swap the background. A pre-draw listener and
 * onContentTypesChanged keep the scroll flags, app bar feature view and optional scroll container
 * in step with the content.
 */
package o

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import java.lang.ref.WeakReference
import java.util.LinkedList

class ParallaxScreenFragment : AdaptiveScreenFragment(), StateListener, AppBarOffsetListener {
    lateinit var ui: ParallaxScreenBinding
    /**
     * Lets write() put "show" only once per crossing of the threshold, instead of on every offset
     * callback.
     */
    private var titleShown = false
    val pageAnimator: Lazy<ParallaxScreenViewModel> =
        lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this)[ParallaxScreenViewModel::class.java] }
    private var topView: ScreenElement? = null
    private var bottomView: ScreenElement? = null
    private var footerView: ScreenElement? = null
    /**
     * Lazy so that onDestroyView removes the same listener instance that createView registered.
     */
    private val listenerHolder = lazy { PreDrawListener(this) }
    /**
     * Background from onViewReady that write() reapplies on each offset change.
     */
    private var previousResult: ScreenBackground? = null

    fun viewModel(): ScreenViewModel = pageAnimator.value

    /**
     * Adds the top and bottom elements to the base list; the footer element is not included.
     */
    override val elements: List<ScreenElement>
        get() {
            val list = super.elements.toMutableList()
            topView?.let { list.add(it) }
            bottomView?.let { list.add(it) }
            return list
        }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup?): View {
        ui = ParallaxScreenBinding.inflate(inflater, viewGroup)
        ui.setFragment(this)
        // Every cast of screen to AEScreenParallax needs newInstance, or an equivalent setup, to
        // have stored that type, or it throws ClassCastException.
        val refreshAction = (screen as AEScreenParallax).refreshAction
        if (refreshAction != null)
            // After the action is run the spinner is cleared at once, so the refresh indicator
            // never stays visible.
            ui.swipeRefresh.setOnRefreshListener {
                executeAction(refreshAction)
                ui.swipeRefresh.isRefreshing = false
            }
        val topDefinition = (screen as AEScreenParallax).topElement
        if (topDefinition != null) {
            val proxy = (dependencies.value as ScreenDependencies).elementFactory().create(
                    this, topDefinition, ui.topContainer)
            topView = proxy
            // Each element's state goes into the view model, which comes from ViewModelProvider
            // and so is kept across view recreation.
            pageAnimator.value.topState = proxy.state()
            topView?.let {
                ui.topContainer.addView(it.elementView())
                ui.appBar.`MediaBrowserCompat$CustomActionResultReceiver`(this)
            }
        }
        val bottomDefinition = (screen as AEScreenParallax).bottomElement
        if (bottomDefinition != null) {
            val proxy = (dependencies.value as ScreenDependencies).elementFactory().create(
                    this, bottomDefinition, ui.bottomContainer)
            bottomView = proxy
            pageAnimator.value.bottomState = proxy.state()
            ui.bottomContainer.addView(bottomView?.elementView())
        }
        var contentView: View? = null
        val contentDefinition = (screen as AEScreenParallax).contentElement
        if (contentDefinition != null) {
            headerView = (dependencies.value as ScreenDependencies).elementFactory().create(
                    this, contentDefinition, ui.coordinator)
            val layoutParams = CoordinatorLayout.LayoutParams(-1, -1)
            layoutParams.behavior = AppBarLayout.ScrollingViewBehavior(context, null)
            contentView = wrapElementView(headerView)
            contentView?.layoutParams = layoutParams
            // Inserted before the coordinator's last two children, so those two are drawn above
            // the content.
            ui.coordinator.addView(contentView, ui.coordinator.childCount - 2)
            // Only when there is no bottom element does the first coordinator child, if it is a
            // ContentScrollView, get a scroll listener that drives onContentScrolled.
            if ((screen as AEScreenParallax).bottomElement == null) {
                val tv = ui.appBar
                tv.IconCompatParcelizer_3?.remove(this)
                (ui.coordinator.getChildAt(0) as? ContentScrollView)?.setOnScrollChangeListener(ContentScrollListener(this))
            }
        }
        val footerDefinition = (screen as AEScreenParallax).footerElement
        if (footerDefinition != null) {
            val proxypad = (dependencies.value as ScreenDependencies).elementFactory().create(
                    this, footerDefinition, ui.footerContainer)
            footerView = proxypad
            pageAnimator.value.footerState = proxypad.state()
            ui.footerContainer.addView(footerView?.elementView())
            val footer: View = ui.footerContainer
            footer.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removes itself so the padding is set once, after the first layout, when the
                    // footer's height is known.
                    footer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Leave room below the content for the footer
                    contentView?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, footer.height) }
                }
            })
        }
        // Registered on every createView; the matching removal is in onDestroyView.
        ui.coordinator.viewTreeObserver.addOnPreDrawListener(listenerHolder.value)
        return ui.read_2
    }

    override fun onDestroyView() {
        ui.coordinator.viewTreeObserver.removeOnPreDrawListener(listenerHolder.value)
        super.onDestroyView()
    }

    override fun onViewReady(bundle: Bundle?) {
        if ((screen as AEScreenParallax).refreshAction == null) ui.swipeRefresh.isEnabled = false
        val data = (screen as AEScreenParallax).backgroundStateKey
        // Subscribes to the background key so onStateChanged can switch backgrounds.
        if (data != null) stateStore().scope("MAIN").observe(this, this, data)
        topView?.initialize()
        bottomView?.initialize()
        footerView?.initialize()
        // Elements are initialized before the base class prepares the content element.
        super.onViewReady(bundle)
        headerView?.let { ElementCapabilities.find(it, AppBarFeatureProvider::class.java) }
            ?.createAppBarView(ui.appBar)
            ?.let {
                // A view that already has a parent is not added again, which would throw.
                if (it.parent == null) ui.appBar.addView(it)
            }
        (screen as AEScreenParallax).backgrounds.let {
            if (!it.isNullOrEmpty()) {
                previousResult = it.first()
                applyBackground(it.first())
            }
        }
        refreshInteractiveElements(null)
    }

    override fun onFieldsUpdated(strings: Array<String>?) {
        super.onFieldsUpdated(strings)
        refreshInteractiveElements(strings)
    }

    /**
     * Shows the title once the absolute offset passes the top view's height: with a height of 300,
     * i = -350 gives 350 > 300, so "show" is put, only on the first such call; any offset up to
     * 300 clears the key on every call.
     */
    override fun write(i: Int) {
        val off = Math.abs(i)
        if (off > (topView?.elementView()?.height)!!) {
            if (!titleShown) {
                stateStore().scope("MAIN").put("SHOW_TITLE_KEY", "show", null)
                titleShown = true
            }
        } else {
            stateStore().scope("MAIN").put("SHOW_TITLE_KEY", null, null)
            titleShown = false
        }
        // Swipe refresh is allowed only with a refresh action and a non-negative offset.
        ui.swipeRefresh.isEnabled = !((screen as AEScreenParallax).refreshAction == null || i < 0)
        applyBackground(previousResult)
    }

    override fun onStateChanged(one: String, key: String, value: String?) {
        // Only the "MAIN" scope and the screen's background key count; a null value is ignored,
        // and a key with no matching background passes null, which applyBackground ignores.
        if (one == "MAIN") if (key == (screen as AEScreenParallax).backgroundStateKey) value?.let {
            applyBackground((screen as AEScreenParallax).backgrounds?.find { re -> re.key == it })
        }
    }

    override fun onContentTypesChanged(type: String, allContentTypes: List<*>?) {
        super.onContentTypesChanged(type, allContentTypes)
        (footerView as? ContentTypesListener)?.onContentTypesChanged(type, allContentTypes)
        (topView as? ContentTypesListener)?.onContentTypesChanged(type, allContentTypes)
        // The view that the content's AppBarFeatureProvider wants in the app bar, or null when
        // there is none.
        val callbackViewType = headerView?.let {
            ElementCapabilities.find(it, AppBarFeatureProvider::class.java)
        }?.createAppBarView(ui.appBar)
        // Breadth-first search of the app bar for the feature view currently shown
        val queue = LinkedList<View>()
        queue.add(ui.appBar)
        var currentFeatureViewType: View? = null
        search@ while (queue.size > 0) {
            // Non-group views have no children and are skipped; the search stops at the first
            // AppBarFeatureView found.
            val group = queue.poll() as? ViewGroup ?: continue
            for (child in group.children) {
                if (child is AppBarFeatureView) {
                    currentFeatureViewType = child
                    break@search
                }
                queue.add(child)
            }
        }
        val hasFeature: Boolean
        if (callbackViewType != null) {
            // A feature view already present but different is replaced, and the wanted one is
            // moved into the app bar.
            if (currentFeatureViewType != callbackViewType) {
                currentFeatureViewType?.let { ui.appBar.removeView(it) }
                ViewParents.reparent(ui.appBar, callbackViewType)
            }
            hasFeature = true
        } else {
            currentFeatureViewType?.let { ui.appBar.removeView(it) }
            hasFeature = false
        }
        // Read by PreDrawListener when it decides the bottom container's scroll flag.
        hasAppBarFeature = hasFeature

        val b = needsScrollContainer()
        // Wraps the content element in a new full-size scroll container with the scrolling
        // behavior when one is needed and none exists.
        if (b && scrollContainer == null) {
            headerView?.elementView()?.let { switch ->
                val container = createScrollContainer()
                val lp = CoordinatorLayout.LayoutParams(-1, -1)
                lp.behavior = AppBarLayout.ScrollingViewBehavior(context, null)
                container.layoutParams = lp
                ui.coordinator.addView(container)
                scrollContainer = container
                scrollContainer?.let { ViewParents.reparent(it, switch) }
            }
        } else if (!b && scrollContainer != null) {
            scrollContainer?.let { propertyList ->
                propertyList.getChildAt(0)?.let { child ->
                    ui.coordinator.removeView(scrollContainer)
                    ViewParents.reparent(ui.coordinator, child)
                    val lp = CoordinatorLayout.LayoutParams(-1, -1)
                    lp.behavior = AppBarLayout.ScrollingViewBehavior(context, null)
                    child.layoutParams = lp
                }
            }
            scrollContainer = null
        }
    }

    private fun applyBackground(previousResult: ScreenBackground?) {
        if (previousResult != null) {
            val model = previousResult.style as? ColorBackgroundStyle
            if (model != null) {
                // Alpha is forced opaque: "#FF0000" parses to 0xFF0000, and the OR makes it
                // 0xFFFF0000.
                val color = Integer.parseInt(model.color.replace("#", ""), 16) or -0x1000000
                ui.topContainer.setBackgroundColor(color)
                ui.bottomContainer.setBackgroundColor(color)
                return
            }
            // Any other style is loaded as an image, and its drawable is set on both containers in
            // the callback.
            context?.let {
                ImageLoaderProvider.get(it).load(previousResult.style).fetch(null) { image ->
                    ui.topContainer.background = image.drawable
                    ui.bottomContainer.background = image.drawable
                }
            }
        }
    }

    private fun refreshInteractiveElements(strings: Array<String>?) {
        (topView as? InteractiveElement)?.update(true, strings)
        (bottomView as? InteractiveElement)?.update(true, strings)
        (footerView as? InteractiveElement)?.update(true, strings)
    }

    override fun onFocusAction(p0: FocusAction) {
        // The screen-top focus scrolls the first ElementListLayout to item 0 and expands the app
        // bar; any other focus type goes to the base class.
        if (p0.focusType == "focusType/screenTop") {
            val view = ui.coordinator.children.firstOrNull { it is ElementListLayout }
            if (view != null) {
                (view as ElementListLayout).scrollToItem(0)
                ui.appBar.setExpanded(true)
            }
            // Returns here even when no list is found, so the base class never sees this focus
            // type.
            return
        }
        super.onFocusAction(p0)
    }

    companion object {
        fun newInstance(proxy: AEScreenParallax, viewItem: ViewItem): ParallaxScreenFragment =
            ParallaxScreenFragment().also {
                it.screen = proxy as AEScreen
                it.viewItem = viewItem
            }

        @JvmStatic
        fun onContentScrolled(thiz: ParallaxScreenFragment, appBarLayout: ContentScrollView, i: Int) {
            // With no top view the threshold is -1, so any scroll position of 0 or more shows the
            // title.
            if (i > (thiz.topView?.elementView()?.height ?: -1)) thiz.stateStore().scope("MAIN").put("SHOW_TITLE_KEY", "show", null)
            else thiz.stateStore().scope("MAIN").put("SHOW_TITLE_KEY", null, null)
        }

        @JvmStatic
        fun totalHeight(it: View): Int =
            (it as? ElementListLayout)?.let { switch -> (switch as ViewGroup).children.sumOf { child -> child.height } } ?: it.height
    }

    private class PreDrawListener(fragment: ParallaxScreenFragment) : ViewTreeObserver.OnPreDrawListener {
        /**
         * The weak reference keeps the view tree's listener from holding the fragment alive.
         */
        private val ref: WeakReference<ParallaxScreenFragment> = WeakReference(fragment)

        override fun onPreDraw(): Boolean {
            ref.get()?.let { fragment ->
                val listHeight = fragment.ui.coordinator.height
                if (listHeight > 0) {
                    // Content height plus app bar height, compared with the coordinator's height
                    // to tell whether everything fits.
                    var spaceHeight = fragment.headerView?.elementView()?.let { totalHeight(it) } ?: 0
                    spaceHeight += fragment.ui.appBar.height
                    val params = fragment.ui.bottomContainer.layoutParams
                    if (params is AppBarLayout.LayoutParams) {
                        // Set the lowest flag bit unless the content fits and no feature view is shown
                        val flags = params.scrollFlags
                        // Bit 1 is AppBarLayout's scroll flag, wanted as 0 or 1; with flags 1 and
                        // a target of 0, diff is -1 and the flags become 0, and with flags 0 and a
                        // target of 1, diff is 1.
                        val diff = (if (spaceHeight < listHeight && !fragment.hasAppBarFeature) 0 else 1) - (flags and 1)
                        if (diff != 0) {
                            params.scrollFlags = flags + diff
                            fragment.ui.bottomContainer.requestLayout()
                            // Returning false cancels this frame, so the new layout happens before
                            // anything is drawn.
                            return false
                        }
                    }
                }
            }
            return true
        }
    }
}
