package hr.telleza.android.ae.core.elements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import common.Collapsible
import common.DetailsProvider
import common.PresenterModel
import hr.telleza.android.ae.core.architecture.EventBus
import o.ElementAeProgressBarThinBinding
import o.ElementFactory
import o.PresenterContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AEAbstractPresenterTest {

    /** The screen side as presenters see it: a wrapper around the activity that shows them. */
    class ScreenContext(
        override val activity: FragmentActivity,
        private val factory: ElementFactory? = null,
    ) : PresenterContext {
        private val bus = EventBus()
        override val owner: LifecycleOwner get() = activity
        override val context get() = activity
        override fun requireContext() = activity
        override fun eventBus() = bus
        override val lifecycle: Lifecycle get() = activity.lifecycle
        override val elementFactory: ElementFactory get() = factory!!
    }

    class FieldModel : PresenterModel() {
        var value: String? = null
    }

    class FieldPresenter(context: PresenterContext, model: FieldModel, container: ViewGroup) :
        AEAbstractPresenter<FieldModel>(context, model, container), DetailsProvider, Collapsible {
        override val binding: ViewDataBinding = ElementAeProgressBarThinBinding(null,
            LayoutInflater.from(context.context).inflate(2131558515, container, false))
        override val detailKey = "field"
        override val detailValue get() = model.value
        var expanded = false
        override fun setExpanded(expanded: Boolean, postedContext: Any?) {
            this.expanded = expanded
        }
    }

    private fun boundPresenter(model: FieldModel): FieldPresenter {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val presenter = FieldPresenter(ScreenContext(activity), model, FrameLayout(activity))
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
