package app

import o.AEBroadcastReceiver
import o.Action
import o.PresenterContext

// A receiver element is what an ActionReceiver listens by: the broadcast type it waits for and the
// action it then runs in the element's context.
typealias ActionConfig = AEBroadcastReceiver
typealias ActionListener = PresenterContext

val AEBroadcastReceiver.action: String get() = broadcastType
val AEBroadcastReceiver.payload: Action get() = triggerAction

fun PresenterContext.onAction(action: Action) = executeAction(action)
