package o

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import hr.telleza.android.ae.core.architecture.EventBus

/**
 * What a presenter gets from the screen that shows it: the screen's lifecycle (presenters observe
 * their flags with it), its context and activity, and the screen's event bus through which
 * elements pass values, errors and actions to each other.
 */
interface PresenterContext : LifecycleOwner {

    // The lifecycle that the elements' live flags are bound to.
    val owner: LifecycleOwner

    val context: Context?

    val activity: FragmentActivity?

    fun requireContext(): Context

    fun eventBus(): EventBus

    val eventBus: EventBus
        get() = eventBus()

    // Builds the presenters of the elements inside groups and decorators.
    val elementFactory: ElementFactory

    // Runs an action an element raised: the screen's listener (its activity) handles it.
    fun executeAction(action: Action) {
        (activity as? ScreenListener)?.handleAction(action)
    }

    // The same, under the name the element presenters raise their actions by.
    fun dispatch(action: Action) = executeAction(action)

    // The lifecycle an interactive element's input follows.
    fun getLifecycleWrapper(): LifecycleOwner = owner

    // The screen's elements (its presenters), in which an input looks for the next one to focus.
    val rootNode: List<common.Presentable>
        get() = emptyList()
}

// The presenter context under the name the elements and validators use for it.
typealias ElementContext = PresenterContext
