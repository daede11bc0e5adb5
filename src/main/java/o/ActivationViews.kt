package o

// What the activation steps' bindings call on their screens.

/** The consent step (ActivationState): the consent box changed, next pressed. */
interface ActivationHandler {
    fun syncState()
    fun onAction()
}

/** The start of the activation (ActivateOnboardingFragment). */
interface ActivateOnboardingView {
    fun onCtaClick()
    fun onSecondaryCtaClick()

    /** The manual entry of the activation code: chosen (true) or not available (false). */
    fun onPrimaryAction(isEnter: Boolean)

    /** Whether the activation code may be typed in (the manual entry is offered). */
    fun isManualEntryAllowed(): Boolean

    /** The name the step is kept under on the back stack. */
    fun getScreenName(): String
}

/** The end of the activation (ActivationEndFragment). */
interface ActivationEndView {
    fun onCtaClick()
    fun isManualEntryAllowed(): Boolean
}

/** Build switches of the activation. */
object ActivationConfig {
    /** The activation code may be typed in, not only read from the bank's QR code. */
    fun getDefaultManualEntryAllowed(): Boolean = true
}

/** A value an analytics event carries. */
typealias EventParameter = KeyValue
