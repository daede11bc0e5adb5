package common

/** A toggle's state as MenuIconUpdater is told of it: whether it is on. */
interface ToggleState {
    val active: Boolean
}
