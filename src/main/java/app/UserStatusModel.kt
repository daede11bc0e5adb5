package app

/**
 * Model of the user-status screen (UserStatusBinding): whether the user is inactive, which picks the
 * texts, status icon and button, and what the button does.
 */
interface UserStatusModel {
    fun isInactive(): Boolean

    fun onClick()
}
