package app

/**
 * Features of the screens switched on per build.
 */
object FeatureFlags {
    /** The widget offers the map of ATMs. */
    fun isAtmEnabled(): Boolean = true

    /** Push messages addressed by download id reach only the install with that id. */
    fun isDownloadIdCheckEnabled(): Boolean = false

    /** 3-D Secure authorisation requests arrive as push messages. */
    fun isAuthorize3dsEnabled(): Boolean = true

    /** The secondary action under the texts of a not activated app. */
    fun isSecondaryActionEnabled(): Boolean = false

    /** Hides the restricted options for a not activated app as well. */
    fun isRestrictedOptionEnabled(): Boolean = false

    /** Online (token) login asks for the PIN a second time before it is sent. */
    fun isPinConfirmationStepEnabled(): Boolean = false

    /** Forgot PIN opens a dialog that closes the login. */
    fun isForgotPinDialogEnabled(): Boolean = false

    /** Forgot PIN opens the PIN reset screen; else its first step shows in the login. */
    fun isForgotPinActivityEnabled(): Boolean = false

    /** A token the server reports invalid is removed from the device. */
    fun isTokenInvalidationEnabled(): Boolean = true

    /** Dialogs show their message without the title above it. */
    fun shouldHideTitle(): Boolean = false

    /** A point's details keep their subheader rows shown even with no rows. */
    fun isSubheaderRowsForced(): Boolean = false

    /** A point's contact rows show an arrow. */
    fun isContactArrowEnabled(): Boolean = true
}
