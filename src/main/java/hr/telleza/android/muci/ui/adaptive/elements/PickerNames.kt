package hr.telleza.android.muci.ui.adaptive.elements

import o.Action
import o.PresenterContext

// A picker item's page was tapped: the screen runs its action.
fun PresenterContext.handleClick(action: Action) = executeAction(action)
