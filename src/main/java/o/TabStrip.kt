package o

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row of tabs, one selected at a time. A tab shows a text view of its text unless it is given a
 * view of its own; selecting a tab tells the listeners (unselected, then selected, or reselected).
 * With tab mode 0 the tabs share the row's width equally; otherwise they keep their own widths.
 */
open class TabStrip(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnTabSelectedListener {
        fun onTabSelected(aeTab: Tab)
        fun onTabUnselected(aeTab: Tab)
        fun onTabReselected(aeTab: Tab)
    }

    inner class Tab {
        var position: Int = -1
            internal set
        private var text: CharSequence? = null

        /** The frame in the row that holds the tab's view; a tap on it selects the tab. */
        val tabView: TabView = TabView(context, this)

        /** The tab's own view, if it was given one; else its text view. */
        var view: View? = null

        fun setText(value: CharSequence?): Tab {
            text = value
            (view as? TextView ?: tabView.label).text = value
            return this
        }

        fun select() = selectTab(this, true)
    }

    /** A tab's frame in the row. */
    class TabView(context: Context, private val tab: Tab) : FrameLayout(context) {
        internal val label = TextView(context).apply { gravity = Gravity.CENTER }

        init {
            addView(label)
            setOnClickListener { tab.select() }
        }

        /** Shows the tab's own view in place of its text, once it was given one. */
        fun refresh() {
            val own = tab.view ?: return
            removeAllViews()
            (own.parent as? android.view.ViewGroup)?.removeView(own)
            addView(own)
        }
    }

    val tabs: MutableList<Tab> = mutableListOf()
    private val listeners = mutableListOf<OnTabSelectedListener>()
    private var selected: Tab? = null
    private var tabMode = 1

    init {
        orientation = HORIZONTAL
    }

    fun newTab(): Tab = Tab()

    fun addTab(tab: Tab, setSelected: Boolean) {
        tab.position = tabs.size
        tabs.add(tab)
        addView(tab.tabView, tabParams())
        if (setSelected) selectTab(tab, true)
    }

    fun getTabAt(index: Int): Tab? = tabs.getOrNull(index)

    fun setTabMode(mode: Int) {
        tabMode = mode
        tabs.forEach { it.tabView.layoutParams = tabParams() }
    }

    fun addOnTabSelectedListener(listener: OnTabSelectedListener) {
        listeners.add(listener)
    }

    fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        val previous = selected
        if (tab != null && tab === previous) {
            listeners.forEach { it.onTabReselected(tab) }
            return
        }
        selected = tab
        previous?.let { old -> listeners.forEach { it.onTabUnselected(old) } }
        tab?.let { new -> listeners.forEach { it.onTabSelected(new) } }
    }

    private fun tabParams() =
        if (tabMode == 0) LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        else LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
}
