package hr.telleza.android.muci.ui.adaptive.elements.groups

import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.ae.core.elements.AEAbstractPresenter
import o.Action
import o.PresenterContext

/**
 * Announces [id] on this channel for the group [sender]: the listeners of [id] get the group's key
 * (a reading chosen here: the tabs group announces each tab's id, then the key of its current tab).
 */
fun EventBus.Channel.send(context: PresenterContext, sender: AEAbstractPresenter<*>, id: String) {
    dispatch(id, sender.model.text, null)
}

/** Shows a tab's content: its action runs on the screen. */
fun PresenterContext.showContent(content: Action) = executeAction(content)

/** Runs the action a collapsible group hands over when it is expanded or collapsed. */
fun PresenterContext.handle(scale: Action) = executeAction(scale)

/** An async group keeps its footer as it is while its content is hidden when its visible flag is set (a reading chosen here). */
val o.AEGroupAsync.showFooter: Boolean get() = isVisible
