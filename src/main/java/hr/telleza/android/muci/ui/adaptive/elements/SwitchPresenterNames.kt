package hr.telleza.android.muci.ui.adaptive.elements

import common.VisibilityState
import o.SwitchInput

// Whether an enabled flag's value (shared.EnabledEvent) is on.
val VisibilityState.enabled: Boolean
    get() = isOn

// The label shown while the switch is off.
val SwitchInput.altLabel: o.Label?
    get() = secondaryLabel
