package shared

import common.VisibilityState

// The switch model and the pieces its presenter takes under these names.
typealias SwitchElement = o.SwitchInput

// An enabled flag's value (the presenter base's VisibilityState) and whether it is on.
typealias EnabledEvent = VisibilityState

// The class accessibility services announce a switch row as.
typealias CheckableSwitch = android.widget.Switch

typealias ViewLifecycleOwner = androidx.lifecycle.LifecycleOwner
