/*
 * Checks banner and product-state elements whose presenters expose data-binding classes. The tests
 * take one of two routes. `showElement` on an AdaptiveActivity places one element on a real
 * screen; there ActionCopyText results are read back with `copiedText`, and values travel over the
 * screen's event bus. The other route builds a presenter with ModelReader and
 * ElementRegistry.createPresenter against a RecordingScreen on a plain FragmentActivity, where
 * `onBind` must be called by hand and the screen records each action run. Either way,
 * `executePendingBindings` is called before views are read so that bound values are applied.
 */
package hr.telleza.android.muci.ui.adaptive.elements

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.AdaptiveActivity
import o.CompactPromoBanner
import app.ProductStateBinding
import app.PromoBannerWithButtonBinding
import o.AEPromoMessage
import o.ElementAePromoBannerWithButtonFooterBinding
import o.PromoBannerWithButton
import o.DeviceDataBinding
import o.ElementRegistry
import o.ModelReader
import o.ReportDataBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.RecordingScreen
import server.copiedText
import server.showElement

@RunWith(RobolectricTestRunner::class)
class BindingsElementsTest {
    /**
     * JUnit makes a new test instance per test method, so each test gets a fresh FragmentActivity
     * here.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun squareBannerOfAScreenShowsTheTextsItWasSentHidesTheOthersAndRunsItsActionOnATap() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // `showElement` returns a pair of screen and presenter; this test needs only the
        // presenter.
        val presenter = app.showElement(mapOf(
            "data#type" to "AEPromoBannerSquare", "title" to mapOf("text" to "Summer loan"),
            "thirdItem" to mapOf("text" to "-20%"), "secondItem" to mapOf("data#type" to "ImageColor", "hexValue" to "#00FF00"),
            "action" to mapOf("data#type" to "ActionCopyText", "payload" to "LOAN"),
        )).second
        // In this binding, `imageView` shows the title and `badgeView` the third item; the footer
        // and title views stay gone because nothing was sent for them.
        val binding = presenter.binding as ReportDataBinding
        binding.executePendingBindings()
        assertEquals("Summer loan", binding.imageView.text.toString())
        assertEquals("-20%", binding.badgeView.text.toString())
        assertEquals(View.GONE, binding.footerView.visibility)
        assertEquals(View.GONE, binding.titleView.visibility)
        assertEquals(View.VISIBLE, binding.descriptionView.visibility)

        (binding.root as ViewGroup).getChildAt(1).performClick()
        assertEquals("LOAN", app.copiedText())
    }

    @Test
    fun compactBannerWithASecondActionShowsItsLinkInPlaceOfTheEndImageAndRunsEachAction() {
        val screen = RecordingScreen(activity)
        val banner = ModelReader.read(mapOf(
            "data#type" to "AEPromoBannerCompact", "title" to mapOf("text" to "Loans"), "subtitle" to mapOf("text" to "from 3%"),
            "action" to mapOf("data#type" to "ActionCopyText", "payload" to "LOANS"),
            "secondaryAction" to mapOf("data#type" to "ActionCopyText", "payload" to "RATES"),
            "hasOverlay" to true, "options" to mapOf("data#type" to "LineHeightOptions", "style" to "bg_dotted"),
        )) as CompactPromoBanner
        // The cast checks that the registry chose AEPromoBannerCompactPresenter for this model
        // type.
        val presenter = ElementRegistry.createPresenter(screen, banner, FrameLayout(activity)) as AEPromoBannerCompactPresenter
        presenter.onBind()
        val binding = presenter.binding as DeviceDataBinding
        binding.executePendingBindings()
        assertEquals("Loans", binding.footerView.text.toString())
        // The subtitle is found as child 5 of the container, so this index ties the test to the
        // layout.
        assertEquals("from 3%", (binding.container.getChildAt(5) as TextView).text.toString())
        assertEquals(View.VISIBLE, binding.titleView.visibility)
        // With a secondary action present, `titleView` shows the link and the end image is gone.
        assertEquals(View.GONE, binding.imageView.visibility)
        // its overlay, and its image stretched for the dotted background
        assertEquals(hr.telleza.android.jimba.mUCI.si.R.drawable.overlay_card, org.robolectric.Shadows.shadowOf(binding.card.background).createdFromResId)
        assertEquals(android.widget.ImageView.ScaleType.FIT_XY, binding.image.scaleType)

        // A tap on the card runs `action` and a tap on `titleView` runs `secondaryAction`; the
        // screen records them in tap order.
        binding.card.performClick()
        binding.titleView.performClick()
        assertEquals(listOf(banner.action!!, banner.secondaryAction!!), screen.actions)
    }

    @Test
    fun productStateOfAScreenShowsItsLabelForTheStateItsKeyHasOnTheScreenAndRunsItsActionOnATap() {
        val app = Robolectric.buildActivity(AdaptiveActivity::class.java).setup().get()
        // Destructures the pair into the screen, for its event bus, and the presenter.
        val (screen, presenter) = app.showElement(mapOf(
            "data#type" to "AEProductState", "key" to "cardBlocked", "startLine1" to mapOf("text" to "Visa Classic"),
            "secondaryText" to mapOf("text" to "Blocked"), "tertiaryText" to mapOf("text" to "Active"),
            "clickAction" to mapOf("data#type" to "ActionCopyText", "payload" to "CARD"),
        ))
        val binding = presenter.binding as ProductStateBinding
        binding.executePendingBindings()
        assertEquals("Visa Classic", binding.subtitle.text.toString())
        // Before any value arrives for "cardBlocked", the label shows the tertiary text.
        assertEquals("Active", binding.label.text.toString())
        // No icon was sent, so the icon view stays gone.
        assertEquals(View.GONE, binding.icon.visibility)

        // Dispatching "true" on "MAIN" for the element's key switches the label to the secondary
        // text, and "false" switches it back. Each dispatch needs `executePendingBindings` before
        // the label is read.
        screen.eventBus().channel("MAIN").dispatch("cardBlocked", "true", null)
        binding.executePendingBindings()
        assertEquals("Blocked", binding.label.text.toString())
        screen.eventBus().channel("MAIN").dispatch("cardBlocked", "false", null)
        binding.executePendingBindings()
        assertEquals("Active", binding.label.text.toString())

        binding.root.performClick()
        assertEquals("CARD", app.copiedText())
    }

    @Test
    fun bannerWithAButtonShowsItsTextsInTheLayoutItsSubtitleChoosesAndRunsTheButtonsAndTheIconsAction() {
        val screen = RecordingScreen(activity)
        // A null subtitle leaves a null entry in the map; the reader still accepts it and yields a
        // banner without a subtitle.
        fun banner(subtitle: String?) = ModelReader.read(mapOf(
            "data#type" to "AEPromoBannerWithButton", "title" to mapOf("text" to "New card"),
            "firstItem" to mapOf("text" to "No fee for a year"), "weight" to 50,
            "subtitle" to subtitle?.let { mapOf("text" to it) }, "fourthItem" to mapOf("data#type" to "ImageColor", "hexValue" to "#000000"),
            "buttonAction" to mapOf("data#type" to "ActionCopyText", "payload" to "APPLY", "title" to "Apply"),
            "action" to mapOf("data#type" to "ActionCopyText", "payload" to "INFO"),
        )) as PromoBannerWithButton
        val plain = banner(null)
        val presenter = ElementRegistry.createPresenter(screen, plain, FrameLayout(activity)) as AEPromoBannerWithButtonPresenter
        presenter.onBind()
        val binding = presenter.binding as PromoBannerWithButtonBinding
        binding.executePendingBindings()
        assertEquals("New card", binding.mTitle.text.toString())
        assertEquals("No fee for a year", binding.mDescription.text.toString())
        // The button takes its text from the button action's title.
        assertEquals("Apply", binding.button.text.toString())
        assertEquals(android.graphics.Color.WHITE, binding.button.currentTextColor)

        binding.button.performClick()
        binding.mIcon.performClick()
        // The button runs `buttonAction` and the icon runs `action`, recorded in tap order.
        assertEquals(listOf(plain.buttonAction, plain.action!!), screen.actions)

        // This second presenter shares the same RecordingScreen, so any tap here would add to the
        // same action list.
        val withSubtitle = ElementRegistry.createPresenter(screen, banner("Apply by May"), FrameLayout(activity)) as AEPromoBannerWithButtonPresenter
        withSubtitle.onBind()
        val footer = withSubtitle.binding as ElementAePromoBannerWithButtonFooterBinding
        footer.executePendingBindings()
        assertEquals("Apply by May", footer.mSubtitle.text.toString())
    }

    @Test
    fun promoMessageShowsItsImageItsElementOnItsScreenAndItsActionsTitleAndRunsTheActionOnATap() {
        val screen = RecordingScreen(activity)
        // Every part sits under "result": `options` is the image, `item` a nested element and
        // `first` the action.
        val message = ModelReader.read(mapOf(
            "data#type" to "AEPromoMessage", "result" to mapOf(
                "options" to mapOf("data#type" to "ImageColor", "hexValue" to "#0000FF"),
                "item" to mapOf("data#type" to "AELabelHTML", "html" to "Save 2% more"),
                "first" to mapOf("data#type" to "ActionCopyText", "payload" to "SAVE", "title" to "Open savings"),
            ),
        )) as AEPromoMessage
        val presenter = ElementRegistry.createPresenter(screen, message, FrameLayout(activity)) as AEPromoMessagePresenter
        presenter.onBind()
        presenter.binding.executePendingBindings()
        val view = presenter.binding.root as ViewGroup
        // The children are checked by index: 0 is the image, 1 a container left empty, 2 holds the
        // item's own element view and 3 is the action's button.
        assertEquals(View.VISIBLE, view.getChildAt(0).visibility)
        assertEquals(0, (view.getChildAt(1) as ViewGroup).childCount)
        val item = (view.getChildAt(2) as ViewGroup).getChildAt(0) as TextView
        // The nested label has its own binding, which must run on its own before its text is set.
        androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(item)!!.executePendingBindings()
        assertEquals("Save 2% more", item.text.toString())
        val button = view.getChildAt(3) as TextView
        assertEquals("Open savings", button.text.toString())

        button.performClick()
        // Only the button tap was recorded, and it ran `result.first`.
        assertEquals(listOf(message.result.first!!), screen.actions)
    }
}
