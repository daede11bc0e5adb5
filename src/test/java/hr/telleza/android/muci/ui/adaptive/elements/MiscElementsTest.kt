/*
 * Tests an SMS receiver, an action bar and an exchange-rate element, all read from JSON through
 * Jackson and ModelReader. The SMS tests build presenters against a RecordingScreen on an
 * AdaptiveScreenActivity. They deliver codes through onSmsCode and read the actions the screen
 * recorded. The action bar and exchange rate are shown through showElement on an AdaptiveActivity
 * and checked through their presenters' bindings.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import app.AdaptiveActivity
import app.AdaptiveScreenActivity
import com.fasterxml.jackson.databind.ObjectMapper
import o.ElementRegistry
import o.ModelReader
import o.RequestAction
import common.PresenterModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.RecordingScreen
import server.copiedText
import server.showElement
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MiscElementsTest {

    private val activity = Robolectric.buildActivity(AdaptiveScreenActivity::class.java).setup().get()
    private val screen = RecordingScreen(activity)

    /**
     * Jackson returns a raw Map, so the cast to Map<String, Any?> is unchecked; the warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    private fun json(text: String) = ObjectMapper().readValue(text, Map::class.java) as Map<String, Any?>

    private fun element(text: String) = ModelReader.read(json(text)) as PresenterModel

    /**
     * The code goes out under "otp" in an ActionRequest tagged "verify". "sequence" 60 is the
     * countdown in seconds, after which the "extra" action copies "timed out".
     */
    private val smsReceiver = """{"data#type": "AESMSReceiver", "sendKey": "otp", "sequence": 60,
        "triggerAction": {"data#type": "ActionRequest", "tag": "verify"},
        "extra": {"data#type": "ActionCopyText", "payload": "timed out"}}"""

    @Test
    fun smsReceiverSendsTheCodeTheActivityReceivesUnderItsKey() {
        val model = element(smsReceiver)
        val presenter = ElementRegistry.createPresenter(screen, model, FrameLayout(activity)) as AESMSReceiverPresenter
        presenter.onBind()

        // The activity receives the code, and the bound presenter sends it as a request parameter.
        activity.onSmsCode("482913")

        val request = screen.actions.single() as RequestAction
        assertEquals("verify", request.tag)
        assertEquals(listOf("otp" to "482913"), request.params!!.map { it.label to it.value })
        // The element took its code and listens no more.
        assertNull(activity.receiverCallback)
    }

    @Test
    fun smsReceiverSendsACodeThatCameBeforeItsScreenStarted() {
        // The code arrives before any presenter exists. Binding then picks it up and sends it at
        // once.
        activity.onSmsCode("482913")
        val presenter = ElementRegistry.createPresenter(screen, element(smsReceiver), FrameLayout(activity))
        presenter.onBind()

        assertEquals(listOf("482913"), (screen.actions.single() as RequestAction).params!!.map { it.value })
        assertNull(activity.descriptionText)
    }

    @Test
    fun smsReceiverCountsDownAndRunsItsTimeoutActionWhenNoCodeCame() {
        val model = element(smsReceiver)
        val presenter = ElementRegistry.createPresenter(screen, model, FrameLayout(activity)) as AESMSReceiverPresenter
        presenter.onBind()

        // After 30 of the 60 seconds nothing has run. Another 31 seconds passes the end, so the
        // timer shows "0" and the timeout action is recorded.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        assertEquals(listOf<Any>(), screen.actions)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))

        assertEquals("0", presenter.binding.timerText.text.toString())
        // The cast fails if any recorded action is not an ActionCopyText.
        assertEquals(listOf("timed out"), screen.actions.map { (it as common.ActionCopyText).payload })
    }

    @Test
    fun actionBarOfAScreenShowsItsStartAndEndItemsEachRunningItsAction() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // "angles" holds the start item and "extraAngles" the end items; each item shows as a
        // TextView with its title.
        val presenter = app.showElement(json("""{"data#type": "AEActionBar",
            "angles": [{"label": {"data#type": "ActionCopyText", "title": "Copy", "payload": "a"}}],
            "extraAngles": [{"label": {"data#type": "ActionCopyText", "title": "Share", "payload": "b"}},
                            {"label": {"data#type": "ActionCopyText", "title": "Save", "payload": "c"}}]}""")).second as AEActionBarPresenter

        val container = presenter.binding.container
        val items = (0 until container.childCount).map { container.getChildAt(it) as TextView }
        // End items are placed from the end edge: the first end item sits next to it, so it comes last.
        assertEquals(listOf("Copy", "Save", "Share"), items.map { it.text.toString() })
        // items[2] is "Share", the first end item, whose payload is "b".
        items[2].performClick()
        assertEquals("b", app.copiedText())
    }

    @Test
    fun exchangeRateOfAScreenConvertsTheValuePublishedUnderItsKeyByEachRate() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // The pair holds the screen, used for its event bus, and the element's presenter.
        val (screen, element) = app.showElement(json("""{"data#type": "AEExchangeRate", "triggerKey": "amount",
            "currency": {"data#type": "ImageColor", "hexValue": "#336699"},
            "rates": [{"label": {"text": "EUR"}, "multiplier": 0.5,
                       "amountFormat": {"dec": 2, "grpSize": 3, "grpSym": ".", "decSym": ",", "suffix": " EUR"}},
                      {"label": {"text": "USD"}, "secondaryLabel": {"text": "no rate today"}, "multiplier": 0}]}"""))
        val presenter = element as AEExchangeRatePresenter
        // The first rate has its own view, firstRate, so child 0 of rateContainer shows the second
        // rate (USD).
        val second = presenter.binding.rateContainer.getChildAt(0) as shared.ExchangeRateItemView
        assertEquals("EUR", presenter.binding.firstRate.binding.startLine.text.toString())
        assertEquals("no rate today", second.binding.endLine.text.toString())

        // Publishes on the key named by triggerKey. The EUR multiplier gives 2469.01 × 0.5 =
        // 1234.505.
        screen.eventBus().channel("MAIN").dispatch("amount", "2469.01", null)

        // 1234.505 rounds half down, grouped and separated as the rate's format says.
        assertEquals("1.234,50 EUR", presenter.binding.firstRate.binding.currency.text.toString())
        // A zero multiplier leaves the converted amount empty.
        assertEquals("", second.binding.currency.text.toString())
    }
}
