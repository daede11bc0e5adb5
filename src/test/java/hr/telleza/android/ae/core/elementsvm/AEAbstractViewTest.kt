/*
 * Checks that an abstract view attached to its view model makes its root view follow the model's
 * enabled and visible states. A minimal separator view supplies the binding and the view model the
 * base asks for. The test attaches observers, checks that the root starts visible and enabled,
 * then pushes element states through the view model's live data.
 */
package hr.telleza.android.ae.core.elementsvm

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import o.AbstractViewModel
import o.ElementAeProgressBarThinBinding
import o.ElementState
import o.PresenterContext
import o.Separator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import server.RecordingScreen

@RunWith(RobolectricTestRunner::class)
class AEAbstractViewTest {

    /**
     * Adds nothing to the base view model; the separator model is only passed through.
     */
    class SeparatorViewModel(model: Separator) : AbstractViewModel<Separator>(model)

    class SeparatorView(context: PresenterContext, model: Separator) :
        AEAbstractView<Separator, SeparatorViewModel>(context, model) {
        private val viewModel = SeparatorViewModel(model)
        private val binding = ElementAeProgressBarThinBinding(null,
            LayoutInflater.from(context.context).inflate(2131558515, FrameLayout(context.requireContext()), false))
        override fun getBinding(): ViewDataBinding = binding
        override fun getViewModel() = viewModel
    }

    @Test
    fun attachedViewFollowsItsViewModelsStates() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val view = SeparatorView(RecordingScreen(activity), Separator().apply { color = "#FF0000" })

        // Observers are attached before any live data changes, and attaching marks the view model
        // as attached.
        view.attachObservers()
        assertTrue(view.getViewModel().isAttached)
        assertEquals(View.VISIBLE, view.getRootView().visibility)
        assertTrue(view.getRootView().isEnabled)

        // ElementState(false) on the enabled live data disables the root; the same state on the
        // visible live data then makes it GONE, not INVISIBLE.
        view.getViewModel().enabledLiveData.value = ElementState(false)
        assertFalse(view.getRootView().isEnabled)
        view.getViewModel().visibleLiveData.value = ElementState(false)
        assertEquals(View.GONE, view.getRootView().visibility)
    }
}
