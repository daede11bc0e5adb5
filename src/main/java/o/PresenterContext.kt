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
interface PresenterContext : LifecycleOwner, ActionListener {

    // The lifecycle that the elements' live flags are bound to.
    val owner: LifecycleOwner

    val context: Context?

    val activity: FragmentActivity?

    fun requireContext(): Context

    fun eventBus(): EventBus

    fun events(): EventBus = eventBus()

    val eventBus: EventBus
        get() = eventBus()

    // Builds the presenters of the elements inside groups and decorators.
    val elementFactory: ElementFactory

    // Runs an action an element raised: the screen's listener (its activity) handles it.
    fun executeAction(action: Action) {
        (activity as? ScreenListener)?.handleAction(action)
    }

    // A toolbar's action (an AEToolbar element's, o.ActionToolbar) is run as the element's.
    override fun onActionClick(action: Action) = executeAction(action)

    // The same, under the name the element presenters raise their actions by.
    fun dispatch(action: Action) = executeAction(action)

    // The lifecycle an interactive element's input follows.
    fun getLifecycleWrapper(): LifecycleOwner = owner

    // The ids of the content the screen shows (an async group's ids once it has loaded), and
    // whether an id is among them.
    fun setItems(ids: Array<String>) {}

    fun isRegistered(id: String): Boolean = false

    // A header an async group's data brings: a screen without a header of its own keeps none.
    fun showHeader(header: AdaptiveComponent) {}

    // The values an async group's request starts with (the screen's fixed and hidden values) and
    // ends with (the values common to the screen's requests): none unless the screen has some.
    fun defaults(): GroupDefaults = GroupDefaults()

    fun commonItems(): List<GroupItem> = emptyList()

    // The screen's elements (its presenters), in which an input looks for the next one to focus.
    val rootNode: List<common.Presentable>
        get() = emptyList()
}

/** The screen's fixed and hidden values that an async group's request starts with. */
class GroupDefaults(val fixedItems: List<GroupItem> = emptyList(), val hiddenItems: List<GroupItem> = emptyList())

// The presenter context under the name the elements and validators use for it.
typealias ElementContext = PresenterContext
