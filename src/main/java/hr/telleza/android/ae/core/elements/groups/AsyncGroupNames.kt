package hr.telleza.android.ae.core.elements.groups

import common.EventListener
import common.FetchData
import common.PresenterModel
import o.AEGroupAsync
import o.GroupItem
import o.GroupSource
import hr.telleza.android.ae.core.architecture.EventBus

/** Subscribes [listener] to [ids] on this channel (the async group to its ids and the screen's lifecycle). */
fun EventBus.Channel.send(listener: EventListener, vararg ids: String) = subscribe(listener, *ids)

/** Dispatches [event] with its [details] on this channel. */
fun EventBus.Channel.send(event: String, details: String?, exclude: Array<String>?) = dispatch(event, details, exclude)

// The async group's fields under the names its presenters read them by (a reading chosen here:
// the trigger keys are the group's ids, the active flag loads it when the screen is shown, the
// optional keys are the extra ids reported with them, the note is the key its loading state goes
// under).
val AEGroupAsync.groupIds: List<String> get() = triggerKeys
val AEGroupAsync.loadOnShow: Boolean get() = isActive
val AEGroupAsync.source: GroupSource get() = fetchData
val AEGroupAsync.extraIds: List<String>? get() = optionalKeys
val AEGroupAsync.eventKey: String? get() = note
var AEGroupAsync.items: List<PresenterModel>
    get() = children
    set(value) {
        children = value
    }

// The fetch data's tag is the address of the group's data; its items the values sent with it.
val FetchData.url: String get() = tag
val FetchData.extraItems: List<GroupItem>? get() = items
