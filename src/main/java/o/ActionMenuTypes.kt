package o

// The menu action (type "ActionMenu") as the action menu screen (o.ActionMenuFragment) takes it, and
// the fragment-argument delegate that keeps it in the screen's arguments.
typealias ActionMenuResult = ActionIdWrapper.ActionMenu
typealias ActionMenuDelegate<T> = app.FragmentArgumentDelegate<T>

/**
 * Takes the action chosen in an action menu (o.ActionMenuFragment).
 */
interface ActionMenuListener {
    fun onActionSelected(action: Action)
}
