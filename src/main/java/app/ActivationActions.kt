/*
 * Maps an activation state to the next launch action. An unactivated state yields a confirm
 * dialog; an activated state first notifies the callback, then opens the password data, followed
 * by a message when biometrics is non-null.
 */
package app

object ActivationActions {
    @JvmStatic
    fun resolveAction(
        homeTiles: ActivationState,
        shortcuts: ActivationCallback,
        password: ActionOtp?,
        biometrics: String?
    ): LaunchAction? {
        return if (!homeTiles.isActivated) {
            // Status 0 gives method 1; a null or any other status gives 2.
            val method = when (homeTiles.statusCode?.toInt()) {
                0 -> 1
                else -> 2
            }
            ConfirmDialogAction(2131887151, 2131886120, method, biometrics)
        } else {
            shortcuts.onActivated(homeTiles.activationData)
            // Null is returned when password or its data is null, even though the callback has
            // already run.
            password?.data?.let { passwordData ->
                val password = LaunchAction.Open(passwordData)
                val actList = biometrics?.let {
                    LaunchAction.Sequence(listOf(password, LaunchAction.Message(it)))
                } ?: password
                actList
            }
        }
    }
}
