package common

/** Holds the latest state of something computed, such as a condition's result. */
open class StateHolder<T> {
    private var current: T? = null

    fun state(): T? = current

    fun setState(state: T) {
        current = state
    }
}
