/*
 * Checks two single elements shown on a server screen through showElement, which returns the
 * screen and the element's presenter. The badge test reads the label's text and style, then
 * follows the badge's visibility as values arrive on the MAIN channel under the badge's url key.
 * The toolbar test runs a secondary menu item's copy action. It then follows the title as the
 * show-title key and then the titled key are dispatched.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import app.AdaptiveActivity
import o.BadgeBinding
import o.BadgeTextView
import o.ElementAeToolbarBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.copiedText
import server.showElement

/** Single elements of a server screen: the notification badge label and the toolbar. */
@RunWith(RobolectricTestRunner::class)
class BadgeAndToolbarTest {

    /**
     * Built per test instance; JUnit creates a new instance for each test, so the two tests share
     * no activity.
     */
    private val activity = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()

    @Test
    fun badgeLabelOfAScreenShowsItsTextAndItsBadgeInItsColourWhileItsSourceIsOn() {
        val (screen, presenter) = activity.showElement(mapOf(
            "data#type" to "AELabelNotificationBadge", "content" to mapOf("text" to "Messages"), "count" to 1, "index" to 1,
            "badge" to mapOf("title" to "unread", "url" to "hasUnread", "count" to 3),
            "altBadge" to mapOf("colorHex" to "#00FF00"),
        ))
        val binding = presenter.binding as BadgeBinding
        // Pending data bindings are flushed so the views show the model before they are read.
        binding.executePendingBindings()

        val text = (binding.root as FrameLayout).getChildAt(0) as BadgeTextView
        assertEquals("Messages", text.text.toString())
        assertEquals(1, text.maxLines)
        assertEquals(Gravity.END or Gravity.TOP, text.gravity)
        // The altBadge colour #00FF00 is applied as an SRC_ATOP filter, which matches Color.GREEN.
        assertEquals(PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), binding.badge.colorFilter)
        // The badge's url, hasUnread, is the key it listens on: false hides the badge and true
        // shows it again.
        screen.eventBus().channel("MAIN").dispatch("hasUnread", "false", null)
        assertEquals(View.GONE, binding.badge.visibility)
        screen.eventBus().channel("MAIN").dispatch("hasUnread", "true", null)
        assertEquals(View.VISIBLE, binding.badge.visibility)
    }

    @Test
    fun toolbarOfAScreenShowsItsActionsAndTheTitleOtherElementsSelect() {
        val share = mapOf("data#type" to "ActionCopyText", "payload" to "HR12", "title" to "Share")
        val (screen, presenter) = activity.showElement(mapOf(
            "data#type" to "AEToolbar", "title" to "paymentTitle", "titleMode" to 1, "titleRef" to mapOf("text" to "Payments"),
            "items" to listOf(mapOf("key" to "cards", "textRef" to mapOf("text" to "Cards"))),
            "toolbarData" to mapOf("data#type" to "ToolbarData", "secondItems" to listOf(mapOf("label" to share))),
        ))
        val binding = presenter.binding as ElementAeToolbarBinding

        val menu = binding.toolbar.menu
        // The item's title is shown upper-cased: Share becomes SHARE.
        assertEquals("SHARE", menu.getItem(0).title.toString())
        menu.performIdentifierAction(menu.getItem(0).itemId, 0)
        assertEquals("HR12", activity.copiedText())

        // The title stays empty until the show-title key is dispatched, which shows titleRef's
        // text. A value on paymentTitle then picks the item with that key, cards, and shows its
        // textRef.
        assertEquals("", binding.titleView.text.toString())
        screen.eventBus().channel("MAIN").dispatch("SHOW_TITLE_KEY", "", null)
        assertEquals("Payments", binding.titleView.text.toString())
        screen.eventBus().channel("MAIN").dispatch("paymentTitle", "cards", null)
        assertEquals("Cards", binding.titleView.text.toString())
    }
}
