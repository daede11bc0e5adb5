package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.elements.groups.AEGroupAbstractPresenter
import hr.telleza.android.muci.R
import o.AppHost
import androidx.databinding.DataBindingUtil as BindingInflater
import o.DependencyComponent
import o.ElementFactory
import o.ElementWithHeader
import o.GroupElement
import o.GroupTabsDependency
import o.PagerBinding
import o.PlatformTools
import o.PresenterContext
import org.koin.core.Koin
import o.TabContainer
import o.TabGroup
import o.TabItem
import o.TabPager
import com.google.android.material.tabs.TabLayout as TabStrip
import o.TabTitleBinding
import o.TabTitleView
import o.TabsBinding
import o.TabsConfig
import o.TabsHost
import o.TabsState
import app.ViewPagerAdapter
import o.findParent
import o.inject
import o.readAs

/**
 * Presenter za AEGroupTabs element.
 */
class AEGroupTabsPresenter(
    presenterContext: PresenterContext,
    model: TabGroup,
    parent: ViewGroup
) : AEGroupAbstractPresenter<TabGroup>(presenterContext, model, parent),
    TabStrip.OnTabSelectedListener, TabsHost, AppHost, DependencyComponent {

  /**
   * The dependency is resolved lazily through inject, so it is looked up only on first use.
   */
  private val tabsDependency: GroupTabsDependency by inject()

    /** provide ElementFactory */
    private val elementFactory: ElementFactory by lazy(PlatformTools.defaultLazyMode()) {
        presenterFactory().get<ElementFactory>()
    }

    /** Map of tab elements by position */
    private val pageViews: MutableMap<Int, GroupElement> = HashMap(model.tabs.size)

    /** Inflate xml layout for view binding */
    override val binding: ViewDataBinding = BindingInflater.inflate(
        LayoutInflater.from(presenterContext.context),
        if (model.mode == 0) R.layout.view_adaptive_group_tabs_boxed else R.layout.view_adaptive_group_tabs_label,
        parent,
        false
    )


    /** return pager */
    override val pagerView: ViewGroup
        get() = pager

    /** the group's children are its pages, in the pager */
    override val group: ViewGroup get() = pager

    /** provide pager from binding */
    private val pager: TabPager
        get() = ((binding as? PagerBinding)?.aePagerLayout ?: (binding as TabsBinding).tabsPager)

    /** provide tab strip */
    private val aeTabTabLayout: TabStrip
        get() = ((binding as? PagerBinding)?.aeTabStrip ?: (binding as TabsBinding).aeTabTabLayout)

    /**
     * Init and show all tabs
     **/
    override fun afterBinding() {
        super.afterBinding()
        val tabs = model.tabs
        val activeTabId = model.initialTabId
        val initialTabIndex = tabs.indexOfFirst { it.id == activeTabId }
        val adapter = ViewPagerAdapter<android.view.View>()

        aeTabTabLayout.addOnTabSelectedListener(this)

        tabs.forEachIndexed { pos, tabItem ->
            //create new tab
            val tab = createTab(tabItem)
            // Modes 1 and 2 replace the default tab view with a custom title; other modes keep the
            // strip's default text view.
            when (model.mode) {
                //set new tab view(header/title), aligned by tab position
                1 -> {
                    tab.customView = createTabTitle(tabItem.title, pos)
                }
                //set new tab view(header/title) with start alignment
                2 -> {
                    tab.customView = createTabTitle(tabItem.title, 0)
                }
                else -> {
                }
            }

            aeTabTabLayout
                .addTab(tab, aeTabTabLayout.tabCount == 0)

            // switch tab mode if there is only one tab
            if (model.tabs.size == 1) {
                // With a single tab the strip switches to tab mode 0; this runs on every iteration
                // but only matters for that one-tab case.
                aeTabTabLayout.setTabMode(0)
            }

            // Create content for pager
            val container = LinearLayout(presenterContext.context).apply {
                orientation = LinearLayout.VERTICAL
            }

            val tabElement = elementFactory.createPresenter(
                presenterContext,
                tabItem.element,
                container
            ).apply {
                // Registered with the group so it shares the group's element lifecycle; bind runs
                // before the view is added below.
                this@AEGroupTabsPresenter.children += this
                onBind()
            }
            pageViews[pos] = tabElement

            if (tabElement is ElementWithHeader) {
                // A header is placed above the element's view, and onShown is sent only when a
                // header was actually created.
                tabElement.createHeader(null)?.let {
                    container.addView(it)
                    tabElement.onShown()
                }
            }
            container.addView(tabElement.getView())
            // Only wrap the page in a TabContainer when no enclosing TabsHost reports tabs; nested
            // tab groups reuse the plain container.
            val parent: ViewGroup = if (tabElement.findParent(TabsHost::class.java) {
                    it.hasTabs()
                } == null) {
                TabContainer(presenterContext.requireContext()).apply {
                    addView(container)
                }
            } else {
                container
            }

            adapter.views.add(parent)
            adapter.notifyDataSetChanged()
        }

        // Try to check if text will fit on tab without ellipsize
        aeTabTabLayout.apply {

            // Wait for view to get it measured width
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so the margin adjustment runs once, on the
                    // first layout pass that has a measured width.
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val tabCount = getTabCount()
                    // Integer division of the strip width by the tab count; a 1000 px strip with 3
                    // tabs gives 333 px per tab. The count is never zero here when tabs exist,
                    // since the listener only runs after tabs were added.
                    val tabWidth = measuredWidth / tabCount
                    for (i in 0 until tabCount) {
                        val aeTab = getTabAt(i)
                        if (aeTab != null) {
                            // Get tab item
                            val tab = model.tabs[i]

                            // Calculate if tab title fit tab
                            val titleWidth = (aeTab.customView as? TextView)?.paint
                                ?.measureText(tab.title, 0, tab.title.length)

                            // Final result
                            val result = titleWidth?.div(tabWidth) ?: -1f

                            //1f is 100%, we need to check if tab is more then 90% of space
                            if (result > 0.9) {
                                // increase end margin if tab is more
                                (aeTab.view.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                                    0,
                                    0,
                                    presenterContext.requireContext().resources
                                        .getDimension(R.dimen.margin_24).toInt(),
                                    0
                                )
                                //re-layout tabs
                                aeTab.view.requestLayout()
                            }
                        }
                    }
                }
            })
        }

        // Attach tabs to pager
        pager.setAdapter(adapter)

        // Announces the current tab id after all tabs were announced individually in createTab.
        presenterContext.eventBus.channel("SET")
            .send(presenterContext, this, model.currentTabId)

        // Index 0 is already selected by addTab, and -1 (no matching initialTabId) is skipped, so
        // only later tabs need an explicit selection.
        if (initialTabIndex > 0) {
            aeTabTabLayout.selectTab(aeTabTabLayout.getTabAt(initialTabIndex), true)
        }
    }

    /** Listens on SET for its current-tab key (select) and its tabs' ids (relabel), after its own announcements. */
    override fun onBound() {
        super.onBound()
        presenterContext.eventBus.channel("SET").subscribe(this, model.currentTabId, *model.tabs.map { it.id }.toTypedArray())
    }

    /**
     * Provide PresenterFactory
     * @return PresenterFactory
     */
    fun presenterFactory(): Koin = PlatformTools.defaultContext().get()

    /**
     * @param value {String}
     * @param gravity {Int}
     * @return Tab with title for mode side
     */
    private fun createTabTitle(value: String, gravity: Int): TabTitleView {
        val binding = TabTitleBinding.inflate(
            LayoutInflater.from(presenterContext.requireContext())
        )

        // Any gravity other than 0 aligns the title to the end; mode 1 passes the tab position, so
        // only the first tab is start-aligned.
        val alignment: Int = if (gravity == 0) Gravity.START or Gravity.CENTER_VERTICAL
        else Gravity.END or Gravity.CENTER_VERTICAL

        with(binding) {
            title.text = value
            title.gravity = alignment
        }
        return binding.title
    }

    /**
     * Creates a tab for the tab item and announces it
     * @param tabItem
     * @return Tab
     */
    private fun createTab(tabItem: TabItem): TabStrip.Tab = aeTabTabLayout.newTab().apply {
        //setTitle and sendGroupTab to other Presenters
        setText(tabItem.title)
        presenterContext.eventBus.channel("SET")
            .send(presenterContext, this@AEGroupTabsPresenter, tabItem.id)
    }

    override fun onTabSelected(aeTab: TabStrip.Tab) {
        val index = aeTab.position
        // Guards against positions outside the model's tabs, since the strip and model are matched
        // only by index.
        if (index in model.tabs.indices) {
            model.tabs[index].content?.let {
                presenterContext.showContent(
                    it
                )
            }
            // Signal pager
            pager.setCurrentItem(index, false)

            // Notify element that it is shown
            val tabElement = pageViews[index]
            if (tabElement is ElementWithHeader) {
                tabElement.onShown()
            }
            aeTab.customView?.let {
                it.isSelected = true
            }
        }
    }

    override fun onTabUnselected(aeTab: TabStrip.Tab) {
        aeTab.customView?.let {
            it.isSelected = false
        }
    }

    override fun onTabReselected(aeTab: TabStrip.Tab) {
    }

    /**
     * Handles SET events: selects a tab when the event targets this group,
     * otherwise updates the label of the tab with the sender's id
     * @param eventType
     * @param sender
     * @param target
     **/
    override fun onEvent(eventType: String, sender: String, target: String?) {
        super.onEvent(eventType, sender, target)

        if (eventType == "SET") {
            if (sender == model.currentTabId) {
                // If the target id is unknown, indexOfFirst gives -1 and getTabAt is expected to
                // return null, so nothing is selected.
                val targetIndex = model.tabs.indexOfFirst { it.id == target }
                val aeTab = aeTabTabLayout.getTabAt(targetIndex)
                aeTab?.select()
            } else {
                // A sender that is not one of this group's tabs gives -1, leaving all labels
                // unchanged.
                val senderIndex = model.tabs.indexOfFirst { it.id == sender }
                // Just update tab labels
                aeTabTabLayout.getTabAt(senderIndex)?.setText(target)
            }
        }
    }

    /**
     * @return true if the model carries TabsState or TabsConfig
     **/
    override fun hasTabs(): Boolean {
        // Kotlin parses this as `readAs(TabsState) ?: (readAs(TabsConfig) != null)`, so the elvis
        // binds looser than `!=`; the result is true when either read yields a value only if the
        // first read's type is Boolean-compatible as shown.
        return model.readAs(TabsState::class.java)
            ?: model.readAs(TabsConfig::class.java) != null
    }
}
