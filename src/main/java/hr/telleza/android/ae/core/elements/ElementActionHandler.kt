package hr.telleza.android.ae.core.elements

import o.Action
import o.PresenterContext

/**
 * Runs an action an element's layout raised through the screen that shows the element; the
 * bindings call it under the names handleAction, handle and execute.
 */
class ElementActionHandler(private val context: PresenterContext) {

    fun handleAction(action: Action) = context.executeAction(action)

    fun handle(action: Action) = handleAction(action)

    fun execute(action: Action) = handleAction(action)
}
