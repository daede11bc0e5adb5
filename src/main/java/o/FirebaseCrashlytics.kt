package o

import androidx.lifecycle.LiveData

/**
 * LiveData of [FilteredKey]s created from typed values.
 *
 * @param service           Supplies the delay filter's source and is the owner the delay filter is observed with.
 * @param convertOnUpdating When set, a [Source.Code] of 3 does not allow the key's value.
 * @param filterConfig      The configuration of the delay filter.
 */
abstract class FirebaseCrashlytics(
    service: PresenterContext,
    convertOnUpdating: Boolean,
    filterConfig: FilterConfig?
) : LiveData<FilteredKey>() {

    private val convertOnUpdating = convertOnUpdating
    /**
     * Reports whether new keys are ready to be created.
     */
    private val delayFilter = DelayFilter(service.read(), filterConfig)
    var lastKey: String? = null
        private set
    /**
     * Starts true so keys can be created before the delay filter's first report.
     */
    private var delayed = true

    init {
        // Observed with service as the lifecycle owner, so updates stop when that owner is
        // destroyed.
        delayFilter.observe(service) { delayedKey ->
            delayed = delayedKey.write
        }
    }

    /**
     * Creates the key for [value], publishes it and, if the key's read flag is not set,
     * passes its result to a [Source.Callback].
     *
     * @param value the typed value that shall be used
     * @param config the source that requests the value
     */
    fun load(value: String?, config: Source) {
        // Recorded before the key is built, even when the key comes out empty.
        lastKey = value
        keyFor(value, config).also { key ->
            read(key)
            // The callback only fires when the key's read flag is false.
            if (!key.read && config is Source.Callback) {
                config.onResult(key.result)
            }
        }
    }

    /**
     * Creates a [FilteredKey] for a [String], after considering [isReady] and [isAllowed].
     *
     * @param newKeyLabel The String that represents the key.
     * @param config      The source that requests the value.
     */
    open fun keyFor(newKeyLabel: String?, config: Source): FilteredKey {
        // not ready: return an empty key
        return if (isReady(config)) {
            newKey(newKeyLabel).also { key ->
                if (isAllowed(config)) {

                } else {
                    // A refused source still gets the key, but with its write value cleared.
                    key.write = null
                }
            }
        } else {
            // While the delay filter reports not ready, an empty key is returned and newKey is
            // never called.
            FilteredKey(true, null)
        }
    }

    /**
     * Creates a default [FilteredKey] for a [String]; meant to be overridden.
     *
     * @param newKeyLabel The String that represents the key.
     * @return An empty [FilteredKey].
     */
    open fun newKey(newKeyLabel: String?): FilteredKey {
        return FilteredKey(true, null)
    }

    /**
     * @param config The source that requests the value.
     * @return the last state reported by the delay filter
     */
    open fun isReady(config: Source): Boolean {
        return delayed
    }

    /**
     * @param config The source that requests the value.
     * @return true for a [Source.Callback] and for the codes 0 and 2, and for 3 unless convertOnUpdating is set
     */
    open fun isAllowed(config: Source): Boolean {
        if (config is Source.Code) {
            val code = config.code
            // Only codes 0 and 2 are always allowed, and 3 is allowed only when convertOnUpdating
            // is false; code 1 or 5, for example, is refused.
            if (code != 0 && code != 2 && (code != 3 || convertOnUpdating)) {
                return false
            }
        } else if (config !is Source.Callback) {
            // Any other Source subtype is treated as an error rather than allowed.
            throw NoWhenBranchMatchedException()
        }
        return true
    }

    /**
     * The source that requests the value from the [load] function.
     */
    sealed class Source {
        /**
         * @param code The current state code
         */
        class Code(
            public val code: Int
        ) : Source()

        /**
         * @param [onResult] Receives the result of the created key.
         * @param [reuse] A flag passed along with the callback
         */
        class Callback(
            public val onResult: (Boolean) -> Unit,
            public val reuse: Boolean
        ) : Source()
    }
}
