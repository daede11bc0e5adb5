package o

import hr.telleza.android.ae.core.architecture.EventBus
import hr.telleza.android.muci.ui.adaptive.elements.AEInputSwitchPresenter

// The switch model under the names its presenter factory and binding read it by.
typealias SwitchElement = SwitchInput
typealias InputSwitchElement = SwitchInput

// The text under the switch (nothing reads it but its parcel): a styled text like its labels.
typealias Caption = Label

// The switch presenter's members under the names its binding calls: whether it takes input now,
// the change it waits on, the value it stores and publishes, and where a remote check is asked
// (the screen's MAIN channel, the check's key with the switch's value).
val AEInputSwitchPresenter.availability: InteractiveElement
    get() = this

var AEInputSwitchPresenter.awaitingResult: Boolean
    get() = pendingToggle
    set(value) {
        pendingToggle = value
    }

fun AEInputSwitchPresenter.updateValue(value: String?) = setValue(value)

val AEInputSwitchPresenter.requester: EventBus.Channel
    get() = context.eventBus.channel("MAIN")

fun EventBus.Channel.request(key: String?, value: String?) {
    if (key != null) dispatch(key, value, null)
}
