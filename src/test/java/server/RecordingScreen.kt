package server

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import hr.telleza.android.ae.core.architecture.EventBus
import o.Action
import o.ElementFactory
import o.ElementRegistry
import o.PresenterContext

/** Test helper: a screen as its elements see it, which builds their children through the app's registry and records the actions they raise. */
class RecordingScreen(override val activity: FragmentActivity) : PresenterContext {
    val actions = mutableListOf<Action>()
    private val bus = EventBus()
    override val owner: LifecycleOwner get() = activity
    override val context get() = activity
    override fun requireContext() = activity
    override fun eventBus() = bus
    override val lifecycle: Lifecycle get() = activity.lifecycle
    override val elementFactory: ElementFactory get() = ElementRegistry
    override fun executeAction(action: Action) {
        actions.add(action)
    }
}
