/*
 * Tests single element presenters, most of them built from maps parsed by ModelReader. Some tests
 * build a presenter directly or through ElementRegistry against a RecordingScreen and inspect its
 * binding after `onBind`. Others place the element on an AdaptiveActivity with `showElement` and
 * check the screen's details, its event bus and the text copied by ActionCopyText. The shared
 * `activity` and `context` are created again for each test and serve only the presenters built by
 * hand.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.graphics.Color
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.AdaptiveActivity
import android.view.ViewGroup
import android.widget.TextView
import hr.telleza.android.muci.ui.adaptive.elements.groups.AEGroupRoundedPresenter
import o.Action
import o.ImageResponse
import o.ImageHolderView
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import o.ElementRegistry
import o.RoundedGroup
import o.ElementAeProgressBarThickBinding
import o.ItemAction
import o.ItemActionBinding
import o.ModelReader
import o.ElementAeProgressBarThinBinding
import o.ProgressBarElement
import o.PromoBannerExpanded
import app.PromoBannerExpandedBinding
import o.SignalDataBinding
import o.Separator
import android.widget.Space
import common.EventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import server.RecordingScreen
import server.copiedText
import server.showElement
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ElementPresentersTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    /**
     * A RecordingScreen passed as the screen argument to the hand-built presenters.
     */
    private val context = RecordingScreen(activity)

    @Test
    fun progressBarShowsItsRoundedProgressInItsStyleAndColours() {
        // The "progressBarStyle/thick" style name selects the thick layout, and the indicator
        // colour string cannot be parsed.
        val model = ModelReader.read(mapOf(
            "data#type" to "AEProgressBar", "styleName" to "progressBarStyle/thick",
            "progress" to 0.4, "trackColor" to "#00FF00", "indicatorColor" to "not a colour",
        )) as ProgressBarElement
        // The presenter is built directly with its constructor, not through the registry.
        val presenter = AEProgressBarPresenter(context, model, FrameLayout(activity))
        presenter.onBind()

        val indicator = (presenter.binding as ElementAeProgressBarThickBinding).indicator
        // A positive progress below one half still shows as 1.
        assertEquals(1, indicator.progress)
        // "#00FF00" parses to Color.GREEN. The unparseable indicator colour leaves the first
        // indicator colour at 0.
        assertEquals(Color.GREEN, indicator.trackColor)
        assertEquals(0, indicator.indicatorColor[0])

        // The test changes the model in place and calls `update()` to rebind without a new
        // presenter. 62.5 shows as 63, so halves round up.
        model.progress = 62.5
        presenter.update()
        assertEquals(63, indicator.progress)
        // A default ProgressBarElement has no style name and gets the thin binding.
        assertTrue(AEProgressBarPresenter(context, ProgressBarElement(), FrameLayout(activity)).binding
            is ElementAeProgressBarThinBinding)
    }

    @Test
    fun actionRowRunsItsActionOncePerTapEvenWhenTappedTwiceQuickly() {
        // This screen's action list holds only the taps made in this test.
        val screen = RecordingScreen(activity)
        // The row as the server sends it.
        val model = ModelReader.read(mapOf(
            "data#type" to "AEItemAction",
            "title" to mapOf("text" to "Copy IBAN"),
            "options" to mapOf("data#type" to "ImageColor", "hexValue" to "#0000FF"),
            "clickAction" to mapOf("data#type" to "ActionCopyText", "payload" to "HR1210010051863000160"),
        )) as ItemAction
        // The parsed action is kept so that the recorded actions can be compared with it by
        // equality.
        val copy = model.clickAction
        val presenter = ElementRegistry.createPresenter(screen, model, FrameLayout(activity)) as AEItemActionPresenter
        presenter.onBind()
        val binding = presenter.binding as ItemActionBinding
        binding.executePendingBindings()
        assertEquals("Copy IBAN", binding.label.text.toString())
        // The row's content description repeats its title.
        assertEquals("Copy IBAN", binding.rowLayout.contentDescription)
        // The ImageColor option becomes a ColorDrawable on the start icon, here blue.
        assertEquals(Color.BLUE, (binding.startIcon.drawable as ColorDrawable).color)
        // The row's model has one image: the end icon stays hidden.
        assertEquals(View.GONE, binding.endIcon.visibility)
        val row = binding.rowLayout

        row.performClick()
        row.performClick()
        // Two taps without any clock movement record the action only once.
        assertEquals(listOf<Action>(copy), screen.actions)

        // After Robolectric's clock moves 1001 ms, the next tap runs again, so the window that
        // drops repeated taps here is shorter than that.
        ShadowSystemClock.advanceBy(Duration.ofMillis(1001))
        row.performClick()
        assertEquals(listOf<Action>(copy, copy), screen.actions)
    }

    @Test
    fun promoCardOfAScreenShowsItsTextsAndActionLinkAndRunsTheActionOnATap() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val presenter = app.showElement(mapOf(
            "data#type" to "AEPromoCard", "title" to mapOf("text" to "New savings"), "subtitle" to mapOf("text" to "2% a year"),
            "action" to mapOf("data#type" to "ActionCopyText", "payload" to "SAVE2", "title" to "Open", "textColor" to "#FF0000"),
        )).second as AEPromoCardPresenter
        presenter.binding.executePendingBindings()
        // Child 0 of the root holds the texts: child 3 is the title, child 5 the action link and
        // child 2 the spacer.
        val texts = (presenter.binding.root as ViewGroup).getChildAt(0) as ViewGroup
        assertEquals("New savings", (texts.getChildAt(3) as TextView).text.toString())
        val link = texts.getChildAt(5) as TextView
        assertEquals("Open", link.text.toString())
        // The link takes its colour from the action's textColor "#FF0000".
        assertEquals(Color.RED, link.currentTextColor)
        // Without an icon the spacer keeps its place.
        assertEquals(View.VISIBLE, texts.getChildAt(2).visibility)

        // A tap on the whole texts container runs the card's action.
        texts.performClick()
        assertEquals("SAVE2", app.copiedText())

        // A map without the required title fails to parse with a RuntimeException carrying this
        // exact message.
        val refused = assertThrows(RuntimeException::class.java) {
            ModelReader.read(mapOf("data#type" to "AEPromoCard", "subtitle" to mapOf("text" to "2% a year")))
        }
        assertEquals("Required response field title of type AEPromoCard is missing", refused.message)
    }

    @Test
    fun roundedGroupFromTheServerShowsItsChildrenOnARaisedRoundedCard() {
        val model = ModelReader.read(mapOf(
            "data#type" to "AEGroupRounded", "text" to "offers", "cornerRadius" to 8, "rounded" to true, "children" to listOf(
                mapOf("data#type" to "AEGroupVertical", "text" to "a", "children" to emptyList<Any>()),
                mapOf("data#type" to "AEGroupVertical", "text" to "b", "children" to emptyList<Any>())),
        )) as RoundedGroup
        // Built directly; its rounded card binding is read through `roundedBinding`.
        val presenter = AEGroupRoundedPresenter(RecordingScreen(activity), model, FrameLayout(activity))
        presenter.onBind()

        val binding = presenter.roundedBinding
        val density = activity.resources.displayMetrics.density
        assertEquals(2, binding.container.childCount)
        // The cornerRadius of 8 is in dp: on a density of 2 it becomes 16 px on the card.
        assertEquals(8 * density, binding.groupView.radius, 0.01f)
        // The model sends no elevation, yet the card is raised 4 dp.
        assertEquals(4 * density, binding.groupView.cardElevation, 0.01f)
        assertTrue(binding.groupView.useCompatPadding)
    }

    @Test
    fun checkboxOfAScreenShowsItsLabelKeepsItsValueAndRunsItsActions() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val (screen, element) = app.showElement(mapOf(
            "data#type" to "AEInputCheckbox", "key" to "consent", "label" to mapOf("text" to "I agree"),
            "checkedAction" to mapOf("data#type" to "ActionCopyText", "payload" to "on"),
            "uncheckedAction" to mapOf("data#type" to "ActionCopyText", "payload" to "off"),
        ))
        // The second element of the pair is the presenter, cast to the checkbox type.
        val presenter = element as AEInputCheckboxPresenter
        presenter.binding.executePendingBindings()
        val box = presenter.binding.checkBox
        assertEquals("I agree", box.text.toString())

        // Each tap flips the box. The screen's details hold "true" or "false" under the key, and
        // the matching checked or unchecked action runs.
        box.performClick()
        assertEquals("true", screen.details()["consent"])
        assertEquals("on", app.copiedText())
        box.performClick()
        assertEquals("false", screen.details()["consent"])
        assertEquals("off", app.copiedText())
    }

    @Test
    fun switchOfAScreenFlipsOnATapOfItsRowShowingItsLabelAndPublishingItsValue() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val (screen, element) = app.showElement(mapOf(
            "data#type" to "AEInputSwitch", "key" to "notify",
            "label" to mapOf("text" to "Notifications on"), "secondaryLabel" to mapOf("text" to "Notifications off"),
            "checkedAction" to mapOf("data#type" to "ActionCopyText", "payload" to "on"),
            "uncheckedAction" to mapOf("data#type" to "ActionCopyText", "payload" to "off"),
        ))
        val presenter = element as AEInputSwitchPresenter
        presenter.binding.executePendingBindings()
        // Collects the values published for the switch's key, in order.
        val published = mutableListOf<String?>()
        val form = object : EventListener {
            override fun onEvent(channel: String, key: String, value: String?) { published.add(value) }
        }
        // The listener subscribes to "notify" on "MAIN" before any tap, so every change is
        // recorded.
        screen.eventBus().channel("MAIN").subscribe(form, "notify")
        // The switch starts unchecked, so it shows the secondary label.
        assertEquals("Notifications off", presenter.binding.labelView.text.toString())

        // A tap on the row container, not the switch itself, flips the switch and swaps the label.
        presenter.binding.container.performClick()
        assertTrue(presenter.binding.switchView.isChecked)
        assertEquals("Notifications on", presenter.binding.labelView.text.toString())
        assertEquals("on", app.copiedText())
        presenter.binding.container.performClick()
        // Each flip is published on "MAIN": first "true", then "false".
        assertEquals(listOf<String?>("true", "false"), published)
        assertEquals("false", screen.details()["notify"])
        assertEquals("off", app.copiedText())
        // a value set from outside for its key flips it
        screen.eventBus().channel("SET").dispatch("notify", "true", null)
        assertTrue(presenter.binding.switchView.isChecked)
        java.lang.ref.Reference.reachabilityFence(form) // the bus holds it weakly: kept alive to here
    }

    @Test
    fun imageFromTheServerShowsItsColourFillingTheWidthAsTheModelAsks() {
        val model = ModelReader.read(mapOf(
            "data#type" to "AEImage", "index" to 1, "details" to mapOf("data#type" to "ImageColor", "hexValue" to "#FF0000"),
        )) as ImageResponse
        val presenter = ElementRegistry.createPresenter(context, model, FrameLayout(activity)) as AEImagePresenter
        presenter.onBind()
        presenter.binding.executePendingBindings()
        val frame = presenter.binding.root as ImageHolderView
        // The colour becomes the frame's background, and the frame fills the parent's width.
        assertEquals(Color.RED, (frame.background as ColorDrawable).color)
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, frame.layoutParams.width)
    }

    @Test
    fun valueHolderOfAScreenKeepsItsValueInTheScreensDetails() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val (screen, presenter) = app.showElement(mapOf("data#type" to "AEValueHolder", "key" to "accountId", "value" to "42"))
        // A value holder draws nothing but a Space; its value goes into the screen's details under
        // its key.
        assertTrue(presenter.binding.root is Space)
        assertEquals("42", screen.details()["accountId"])
    }

    @Test
    fun separatorFromTheServerIsPaintedInItsColour() {
        val model = ModelReader.read(mapOf("data#type" to "AESeparator", "color" to "#00FF00")) as Separator
        val presenter = ElementRegistry.createPresenter(context, model, FrameLayout(activity)) as AESeparatorPresenter
        presenter.onBind()
        presenter.binding.executePendingBindings()
        // The separator's colour is the background of its root view.
        assertEquals(Color.GREEN, (presenter.binding.root.background as ColorDrawable).color)
    }

    @Test
    fun htmlLabelOfAScreenShowsItsMarkupAsStyledText() {
        val presenter = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
            .showElement(mapOf("data#type" to "AELabelHTML", "html" to "Fee <b>0.50 EUR</b>")).second as AELabelHtmlPresenter
        presenter.binding.executePendingBindings()
        val label = presenter.binding.root as TextView
        // The markup tags are removed from the shown text, and the bold part keeps exactly one
        // StyleSpan.
        assertEquals("Fee 0.50 EUR", label.text.toString())
        // Searches the whole text for StyleSpans; `single()` fails if there are none or more than
        // one.
        val bold = (label.text as android.text.Spanned).getSpans(0, label.text.length, android.text.style.StyleSpan::class.java)
        assertEquals(android.graphics.Typeface.BOLD, bold.single().style)
    }

    @Test
    fun promoBannerOfAScreenShowsItsTextsBadgeAndOverlayAndRunsItsActionOnATap() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        val presenter = app.showElement(mapOf(
            "data#type" to "AEPromoBanner", "title" to mapOf("text" to "Cashback"), "subtitle" to mapOf("text" to "1% on cards"),
            "icon" to mapOf("data#type" to "ImageRes", "name" to "ic_card"), "hasOverlay" to true,
            "action" to mapOf("data#type" to "ActionCopyText", "payload" to "CASH1"),
        )).second as AEPromoBannerPresenter
        presenter.binding.executePendingBindings()
        val frame = presenter.binding.root as ViewGroup
        // With hasOverlay set, the root's first child, the overlay, is visible.
        assertEquals(View.VISIBLE, frame.getChildAt(0).visibility)
        // Title and subtitle are the first two children of the binding's `layout`, which also gets
        // a background.
        val texts = (presenter.binding as SignalDataBinding).layout
        assertEquals("Cashback", (texts.getChildAt(0) as TextView).text.toString())
        assertEquals("1% on cards", (texts.getChildAt(1) as TextView).text.toString())
        assertTrue(texts.background != null)

        // A tap on the root frame runs the banner's action.
        frame.performClick()
        assertEquals("CASH1", app.copiedText())
    }

    @Test
    fun expandedPromoBannerShowsItsOwnLayoutWithTheBannersTextsAndOverlay() {
        val screen = RecordingScreen(activity)
        val banner = ModelReader.read(mapOf(
            "data#type" to "AEPromoBannerExpanded", "title" to mapOf("text" to "Travel insurance"),
            "subtitle" to mapOf("text" to "From 2 EUR"), "hasOverlay" to true,
            "action" to mapOf("data#type" to "ActionCopyText", "payload" to "TRAVEL"),
        )) as PromoBannerExpanded
        val presenter = ElementRegistry.createPresenter(screen, banner, FrameLayout(activity)) as AEPromoBannerExpandedPresenter
        presenter.onBind()
        // `viewBinding()` and `getView()` must refer to the same root, which the next check
        // confirms.
        val binding = presenter.viewBinding() as PromoBannerExpandedBinding
        binding.executePendingBindings()
        assertTrue(presenter.getView() === binding.root)
        // `mboundView1` shows the title and `mboundView2` the subtitle.
        assertEquals("Travel insurance", binding.mboundView1.text.toString())
        assertEquals("From 2 EUR", binding.mboundView2.text.toString())
        assertTrue(binding.content.background != null)

        binding.root.performClick()
        assertEquals(listOf<Action>(banner.action!!), screen.actions)
    }

    @Test
    fun buttonOfAScreenShowsItsActionTitleInItsStyleAndRunsTheActionOnATap() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // Builds one style state from a text colour and a background colour.
        val state = { text: String, background: String -> mapOf("textColor" to text, "backgroundColor" to background) }
        val presenter = app.showElement(mapOf(
            "data#type" to "AEButton", "button" to mapOf(
                "style" to mapOf("data#type" to "RoundedButtonStyle", "count" to 20, "flag" to false,
                    "enabledStyle" to state("#FFFFFF", "#0000FF"), "pressedStyle" to state("#FFFFFF", "#000080"),
                    "hoverStyle" to state("#808080", "#C0C0C0")),
                "action" to mapOf("data#type" to "ActionCopyText", "payload" to "PAY", "title" to "Pay now")),
        )).second as AEButtonPresenter
        val button = presenter.binding.root as TextView
        assertEquals("Pay now", button.text.toString())
        // The enabled state's text colour "#FFFFFF" gives white text.
        assertEquals(Color.WHITE, button.currentTextColor)
        // Its background: the state's colour, with the rounded style's corners.
        val background = (button.background as StateListDrawable).current as GradientDrawable
        assertEquals(Color.BLUE, background.color!!.defaultColor)
        assertTrue(background.cornerRadius > 0f)
        assertEquals(android.view.ViewGroup.LayoutParams.MATCH_PARENT, button.layoutParams.width)
        button.isEnabled = false
        // Once disabled, the text takes hoverStyle's "#808080", so that state's colours stand for
        // the disabled look.
        assertEquals(Color.parseColor("#808080"), button.currentTextColor)

        button.isEnabled = true
        // The tap runs the button's action, which copies "PAY".
        button.performClick()
        assertEquals("PAY", app.copiedText())
    }
}
