package app

/**
 * Features of the public screen switched on per build. Neither is on in this build.
 */
object FeatureFlags {
    /** The secondary action under the texts of a not activated app. */
    fun isSecondaryActionEnabled(): Boolean = false

    /** Hides the restricted options for a not activated app as well. */
    fun isRestrictedOptionEnabled(): Boolean = false
}
