/*
 * Open base with two overridable hooks: loadPages returns an empty list rather than null, and
 * dispatch ignores every argument, including the target callback.
 */
package app

import o.ActivateCardAction

/**
 * Plugin base class; the default hooks do nothing.
 */
open class CardPlugin {
    open fun loadPages(label: String, text: String?, type: String, value: String, target: String, action: String, keyValues: List<KeyValue>?, context: Any): List<KeyValue>? {
        return emptyList()
    }

    open fun dispatch(text: String, label: String?, name: ActivateCardAction, value: Any, extras: ActionExtras, target: () -> Unit) {
    }
}
