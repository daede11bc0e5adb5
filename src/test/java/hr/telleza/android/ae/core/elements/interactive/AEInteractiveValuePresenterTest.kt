package hr.telleza.android.ae.core.elements.interactive

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import hr.telleza.android.ae.core.elements.AEAbstractPresenterTest.ScreenContext
import o.CheckboxElement
import o.ElementAeProgressBarThinBinding
import o.PresenterContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AEInteractiveValuePresenterTest {

    /** A value element that shows its value as the view's selected state, as a checkbox does. */
    class TickPresenter(context: PresenterContext, model: CheckboxElement, container: ViewGroup) :
        AEInteractiveValueAbstractPresenter<CheckboxElement>(context, model, container) {
        override val binding: ViewDataBinding = ElementAeProgressBarThinBinding(null,
            LayoutInflater.from(context.context).inflate(2131558515, container, false))
        var shown = false
        var message: String? = null
        override fun updateLayout() {
            shown = currentValue()?.toBoolean() ?: false
        }
        override fun onValueValidated(key: String, value: String?) {
            message = value
        }
    }

    @Test
    fun valueSetFromOutsideIsKeptAndShownAndErrorsReachTheElement() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val context = ScreenContext(activity)
        val model = CheckboxElement().apply { key = "accept"; value = "false" }
        val presenter = TickPresenter(context, model, FrameLayout(activity))
        presenter.onBind()
        assertFalse(presenter.shown)

        context.eventBus.channel("SET").dispatch("accept", "true", null)
        assertEquals("true", presenter.getValue())
        assertTrue(presenter.shown)
        assertTrue(presenter.hasValue())

        // Events addressed to another element's key leave this one alone.
        context.eventBus.channel("SET").dispatch("other", "false", null)
        assertTrue(presenter.shown)

        context.eventBus.channel("ERROR").dispatch("accept", "Required", null)
        assertEquals("Required", presenter.message)
    }
}
