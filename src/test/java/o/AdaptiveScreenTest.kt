/*
 * Tests that a panel screen renders its left and optional right element trees into a LinearLayout,
 * becomes the activity's current action fragment and runs actions raised through its presenter
 * context. It also tests the vertical group presenter's update by key, which changes both the
 * model's children and the group's views.
 */
package o

import android.content.ClipboardManager
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import app.AdaptiveActivity
import common.ActionCopyText
import common.PresenterModel
import hr.telleza.android.ae.core.elements.groups.AEGroupVerticalPresenter
import model.AEGroupVertical
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdaptiveScreenTest {

    class ScreenActivity : AdaptiveActivity()

    /** An element the registry knows no presenter for, with its key. */
    class Field(private val key: String) : PresenterModel() {
        override val text: String get() = key
    }

    /**
     * Builds a vertical group whose text is its key and whose children are the given models, in
     * order.
     */
    private fun group(key: String, vararg children: PresenterModel) = AEGroupVertical().apply {
        text = key
        this.children = mutableListOf(*children)
    }

    /**
     * Builds an activity, shows a panel screen with the given left and right models, and idles so
     * that the screen is rendered and current.
     */
    private fun show(left: PresenterModel, right: PresenterModel?): Pair<ScreenActivity, AdaptiveScreenFragment> {
        val activity = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()
        val screen = PanelFactory.create(AEScreenPanel().apply { this.left = left; this.right = right }, activity)
        activity.showScreen(screen)
        ShadowLooper.idleMainLooper()
        return activity to screen
    }

    @Test
    fun panelScreenRendersItsElementTreeAndRunsAnActionAnElementRaises() {
        val (activity, screen) = show(group("form", Field("iban"), Field("amount")), Field("note"))

        // The panel's root holds two views, one for the left tree and one for the right; the left
        // group has one view for each of its two fields.
        val panel = screen.requireView() as LinearLayout
        assertEquals(2, panel.childCount)
        assertEquals(2, (panel.getChildAt(0) as ViewGroup).childCount)
        assertEquals(screen, activity.currentActionFragment())

        // An action executed through the presenter context is carried out by the activity, as the
        // clipboard shows.
        screen.presenterContext.executeAction(ActionCopyText().apply { payload = "HR1210010051863000160" })
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("HR1210010051863000160", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun groupReplacesAndRemovesAChildByKey() {
        val form = group("form", Field("iban"), Field("amount"))
        val (_, screen) = show(form, null)
        // A second presenter is built directly for the same form model on a new LinearLayout;
        // onBind fills its group before update is called.
        val presenter = ElementRegistry.createPresenter(screen.presenterContext, form, LinearLayout(screen.requireContext())) as AEGroupVerticalPresenter<*>
        presenter.onBind()

        // Updating amount with two models puts both in its place, after iban, and the group's
        // views follow the new list.
        assertEquals(true, presenter.update("amount", listOf(Field("amount"), Field("currency"))))
        assertEquals(listOf("iban", "amount", "currency"), form.children.map { it.text })
        assertEquals(3, presenter.group.childCount)

        // Passing null removes the child with that key.
        assertEquals(true, presenter.update("iban", null))
        assertEquals(listOf("amount", "currency"), form.children.map { it.text })
        assertEquals(2, presenter.group.childCount)
        // A key that no child has returns false.
        assertEquals(false, presenter.update("missing", null))
    }
}
