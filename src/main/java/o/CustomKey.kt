/*
 * Data class holding a validation outcome: validity, an optional mutable message, and warning and
 * hidden flags.
 */
package o

internal data class CustomKey(
    val isValid: Boolean,
    var message: String?,
    val isWarning: Boolean = false,
    internal val isHidden: Boolean = false,
) {

    /**
     * Combines the fields in declaration order with multiplier 31, counting booleans as 1 or 0.
     * For example, valid with a null message and both flags false gives 1*31*31*31 = 29791.
     */
    override fun hashCode(): Int {
        return (((if (isValid) 1 else 0) * 31 + (message?.hashCode() ?: 0)) * 31 +
            (if (isWarning) 1 else 0)) * 31 + (if (isHidden) 1 else 0)
    }

    override fun toString(): String {
        return "setCustomKey(IconCompatParcelizer=$isValid, read=$message, " +
            "MediaBrowserCompat\$CustomActionResultReceiver=$isWarning, RemoteActionCompatParcelizer=$isHidden)"
    }
}
