/*
 * Group element that caches its own enabled flag. isEnabled is true only while the element is
 * switched on and that flag is set. The flag is recomputed by resolveEnabled after invalidateAll
 * and whenever a "MAIN" channel event arrives.
 */
package o

/**
 * Element composed of several [ValidatableInput]s.
 */
open class NameTransformerClosure2<out MODEL : GroupModel> protected constructor(
) : BoundElement<MODEL>(null, null) {

    private var children: (() -> List<ValidatableInput>)? = null
    private var childrenContext: ElementContext? = null
    /**
     * Starts false, so isEnabled stays false until invalidateAll runs or a "MAIN" event arrives.
     */
    private var enabled: Boolean = false

    final override fun isEnabled(): Boolean = isSwitchedOn() && enabled

    override fun invalidateAll() {
        super.invalidateAll()
        // Runs after the base invalidation, so resolveEnabled sees refreshed base state.
        enabled = resolveEnabled()
    }

    final override fun notifyErrors(fromValueChange: Boolean, errors: Array<String>?) {
        if (isSwitchedOn()) {
            if (fromValueChange) {
                throw NullPointerException()
            }
            throw NullPointerException()
        }
    }

    override fun decorate(valueProvider: ValueProvider): ValueProvider = throw NullPointerException()

    final override fun attach() {
        super.attach()
        throw NullPointerException()
    }

    override fun onEvent(channel: String, key: String, value: String?) {
        super.onEvent(channel, key, value)
        when (channel) {
            "MAIN" -> {
                // A "MAIN" event refreshes the flag and then reports errors again with no error
                // list. Events on other channels only reach the base class.
                this.enabled = resolveEnabled()
                (this as ValidatableInput).notifyErrors(false, null)
            }
            else -> {}
        }
    }

    /**
     * Open so that subclasses decide how the enabled flag is derived.
     */
    open fun resolveEnabled(): Boolean = throw NullPointerException()
}
