/*
 * Tests two group elements on a Robolectric-built AdaptiveActivity. Each element comes from a
 * plain map model passed to showElement, which returns the screen and the element's presenter. The
 * tabs test reads the tab strip and pager from the presenter's GroupTabsBinding and checks that
 * the initial tab is selected and its content action runs. It then switches tabs by a click and by
 * events on the SET channel. The collapsible details test flips the presenter's state twice,
 * flushing pending bindings before reading the data-bound visibility after each change.
 */
package hr.telleza.android.muci.ui.adaptive.elements.groups

import android.view.View
import com.google.android.material.progressindicator.LinearProgressIndicator
import hr.telleza.android.jimba.mUCI.si.R
import o.GroupTabsBinding
import app.AdaptiveActivity
import common.CollapsibleDetailsBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.copiedText
import server.showElement

@RunWith(RobolectricTestRunner::class)
class BindingsGroupsTest {

    @Test
    fun tabsOfAScreenShowEachTabsElementOnItsPageOpenOnTheInitialTabAndSwitch() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val (screen, presenter) = activity.showElement(mapOf(
            "data#type" to "AEGroupTabs", "text" to "products", "initialTabId" to "cards", "currentTabId" to "products.tab", "tabs" to listOf(
                mapOf("id" to "accounts", "title" to "Accounts",
                    "element" to mapOf("data#type" to "AESeparator", "color" to "#00FF00")),
                mapOf("id" to "cards", "title" to "Cards",
                    "element" to mapOf("data#type" to "AEProgressBar", "styleName" to "progressBarStyle/thick", "progress" to 40),
                    "content" to mapOf("data#type" to "ActionCopyText", "payload" to "CARDS"))),
        ))

        val binding = presenter.binding as GroupTabsBinding
        val strip = binding.aeTabStrip
        // The strip's titles follow the order of the "tabs" list, whichever tab is initial.
        assertEquals(listOf("Accounts", "Cards"), (0 until strip.tabCount).map { strip.getTabAt(it)!!.text.toString() })
        val pages = binding.aePagerLayout.adapter!!
        // The pager has one page per tab entry.
        assertEquals(2, pages.count)
        // The initial tab is shown, and its content action runs.
        assertEquals(1, binding.aePagerLayout.currentItem)
        assertEquals("CARDS", activity.copiedText())
        // Looking the indicator up by id inside the pager finds the cards page's progress bar,
        // whose 40 comes from the model.
        assertEquals(40, binding.aePagerLayout.findViewById<LinearProgressIndicator>(R.id.indicator).progress)

        // A click on the first tab's view moves the pager back to index 0.
        strip.getTabAt(0)!!.view.performClick()
        assertEquals(0, binding.aePagerLayout.currentItem)

        // Another element sets the current tab, then renames one.
        screen.eventBus().channel("SET").dispatch("products.tab", "cards", null)
        // The key "products.tab" equals the model's "currentTabId", so the value "cards" selects
        // the tab with that id.
        assertEquals(1, binding.aePagerLayout.currentItem)
        // A key equal to a tab id ("accounts") sets that tab's title rather than the current tab.
        screen.eventBus().channel("SET").dispatch("accounts", "Current accounts", null)
        assertEquals("Current accounts", strip.getTabAt(0)!!.text.toString())
    }

    @Test
    fun collapsibleDetailsOfAScreenShowsItsChildrenInItsContentAndRunsTheActionOfEachNewState() {
        val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val presenter = activity.showElement(mapOf(
            "data#type" to "AEGroupCollapsibleDetails", "text" to "details", "children" to listOf(
                mapOf("data#type" to "AESeparator", "color" to "#00FF00"),
                mapOf("data#type" to "AESeparator", "color" to "#0000FF")),
            "expandedScale" to mapOf("data#type" to "ActionCopyText", "payload" to "OPENED"),
            "collapsedScale" to mapOf("data#type" to "ActionCopyText", "payload" to "CLOSED"),
        )).second as AEGroupCollapsibleDetailsPresenter
        val binding = presenter.binding as CollapsibleDetailsBinding
        // Both children are added to contentLayout straight away, while it is still collapsed.
        assertEquals(2, binding.contentLayout.childCount)
        // Visibility is data-bound, so pending bindings are flushed before it is read; the group
        // starts collapsed.
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.contentLayout.visibility)

        // The first refreshState flips collapseState to true, opens the content and runs the
        // expandedScale action.
        presenter.refreshState()
        assertEquals(true, presenter.collapseState.get())
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.contentLayout.visibility)
        assertEquals("OPENED", activity.copiedText())
        // A second refreshState flips back, hides the content and runs the collapsedScale action,
        // which overwrites the clipboard with "CLOSED".
        presenter.refreshState()
        binding.executePendingBindings()
        assertEquals(View.GONE, binding.contentLayout.visibility)
        assertEquals("CLOSED", activity.copiedText())
    }
}
