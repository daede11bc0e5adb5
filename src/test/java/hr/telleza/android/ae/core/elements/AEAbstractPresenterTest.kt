/*
 * Checks that the abstract presenter mirrors its model's visible and enabled live data on its view
 * and in its own state. A small field presenter built on the base is also a details provider and a
 * collapsible element. One test can then see a hidden element drop out of the screen's details and
 * be expanded again when it is shown. Each test binds a fresh presenter in a Robolectric activity
 * and only then changes the model's live data.
 */
package hr.telleza.android.ae.core.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import common.Collapsible
import common.DetailsProvider
import common.PresenterModel
import o.ElementAeProgressBarThinBinding
import o.PresenterContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.RecordingScreen

@RunWith(RobolectricTestRunner::class)
class AEAbstractPresenterTest {

    class FieldModel : PresenterModel() {
        var value: String? = null
    }

    class FieldPresenter(context: PresenterContext, model: FieldModel, container: ViewGroup) :
        AEAbstractPresenter<FieldModel>(context, model, container), DetailsProvider, Collapsible {
        override val binding: ViewDataBinding = ElementAeProgressBarThinBinding(null,
            LayoutInflater.from(context.context).inflate(2131558515, container, false))
        override val detailKey = "field"
        /**
         * Read on each access, so the detail always follows the model's current value.
         */
        override val detailValue get() = model.value
        var expanded = false
        /**
         * Only records the flag, so the test can see whether the base presenter asked for
         * expansion.
         */
        override fun setExpanded(expanded: Boolean, postedContext: Any?) {
            this.expanded = expanded
        }
    }

    private fun boundPresenter(model: FieldModel): FieldPresenter {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val presenter = FieldPresenter(RecordingScreen(activity), model, FrameLayout(activity))
        // Returned already bound; each test changes the live data only after this call.
        presenter.onBind()
        return presenter
    }

    @Test
    fun hiddenElementIsGoneGivesNoDetailAndExpandsWhenShownAgain() {
        val model = FieldModel().apply { value = "12" }
        val presenter = boundPresenter(model)

        model.visibleLiveData.value = false
        assertEquals(View.GONE, presenter.getView().visibility)
        assertFalse(presenter.isVisible())
        // Although the model still holds 12, a hidden element gives no value under its detail key.
        assertNull(presenter.getDetails().asMap()["field"])

        model.visibleLiveData.value = true
        assertEquals(View.VISIBLE, presenter.getView().visibility)
        assertTrue(presenter.expanded)
    }

    @Test
    fun disabledElementDisablesItsView() {
        val model = FieldModel()
        val presenter = boundPresenter(model)

        model.enabledLiveData.value = false
        assertFalse(presenter.getView().isEnabled)
        assertFalse(presenter.isEnabled())
    }
}
