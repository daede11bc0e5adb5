package o

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import org.koin.core.Koin
import org.koin.core.component.KoinComponent

/** The tabs group's model and its tabs (the factory names the model GroupTabsElement). */
typealias TabGroup = app.AEGroupTabs
typealias GroupTabsElement = app.AEGroupTabs
typealias TabItem = app.AETab

/** The pager of a tabs group. */
typealias TabPager = GroupViewPager

/** The first commit's copy of the pager library's ViewPager is the served one. */
typealias _hasTextualNull = androidx.viewpager.widget.ViewPager

/** Density-independent pixels to pixels on the context's display (`o/TitleFadeTransformer.kt`). */
fun Int.dpToPx(context: Context): Float = this * context.resources.displayMetrics.density

/** A presenter made by the element factory, as a group holds it. */
typealias GroupElement = AEAbstractPresenter<*>

/** Koin's platform tools: the started container and how lazy lookups are guarded. */
typealias PlatformTools = org.koin.mp.KoinPlatformTools

/** The boxed tabs layout's binding (view_adaptive_group_tabs_boxed): its tab strip and pager. */
interface PagerBinding {
    val aePagerLayout: TabPager
    val aeTabStrip: com.google.android.material.tabs.TabLayout
}

/** The label tabs layout's binding (view_adaptive_group_tabs_label): its tab strip and pager. */
interface TabsBinding {
    val tabsPager: TabPager
    val aeTabTabLayout: com.google.android.material.tabs.TabLayout
}

/** Something that shows pages as tabs: the view holding its pages, and whether it has tabs now. */
interface TabsHost {
    val pagerView: ViewGroup
    fun hasTabs(): Boolean
}

/** Marks a model that keeps a tab state or configures tabs (a tabbed group). */
interface TabsState
interface TabsConfig

/** Whether this model is of [type]: true if it is, null if not. */
fun Any.readAs(type: Class<*>): Boolean? = if (type.isInstance(this)) true else null

/**
 * The nearest view above this presenter's view that is a [type] and passes [test]; null when none
 * is (also while the view is not attached anywhere).
 */
fun <T> AEAbstractPresenter<*>.findParent(type: Class<T>, test: (T) -> Boolean): T? {
    var parent = getView().parent
    while (parent != null) {
        if (type.isInstance(parent) && test(type.cast(parent))) return type.cast(parent)
        parent = parent.parent
    }
    return null
}

/** The frame a tab's page sits in when no enclosing tabs host has tabs. */
class TabContainer(context: Context) : FrameLayout(context)

/** An element with a header of its own, shown above it on its tab's page. */
interface ElementWithHeader {
    fun createHeader(parent: ViewGroup?): View?
    fun onShown()
}

/** A component that reads its dependencies from the started Koin container. */
interface DependencyComponent : KoinComponent {
    fun container(): Koin = getKoin()
}

/** What the tabs group is given from the container; nothing in the tabs group reads it yet. */
interface GroupTabsDependency

/** A lazy lookup of [T] in the component's container. */
inline fun <reified T : Any> DependencyComponent.inject(): Lazy<T> =
    lazy(PlatformTools.defaultLazyMode()) { container().get<T>() }
