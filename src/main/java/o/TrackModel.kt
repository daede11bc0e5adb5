package o

/**
 * Model of the activation onboarding layout (TitleInputBinding): its primary and secondary button.
 */
interface TrackModel {
    fun onPrimaryClick()

    fun onSecondaryClick()
}
