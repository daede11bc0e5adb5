package common

/**
 * One value of a presenter's visible or enabled flag, as its observers receive it.
 */
data class VisibilityState(val isOn: Boolean)
