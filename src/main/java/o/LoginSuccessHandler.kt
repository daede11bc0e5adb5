/*
 * Reacts to a login result: it may log a success event, then relaunches the login flow, and once
 * that completes LoginSuccessFinish passes the result on and closes the task.
 */
package o

/**
 * Handles the success callback after a login
 */
internal class LoginSuccessHandler(
    private val logSuccess: Boolean,
    private val activity: BaseActivity,
    private val usedFingerprint: Boolean,
    private val screen: String
) : (ScanResult) -> Unit {
    override fun invoke(range: ScanResult) = activity.run {
        // The event is tracked only when logSuccess is set, and the method field says fingerprint
        // or pin depending on usedFingerprint.
        if (logSuccess) {
            Tracker.logEvent(
                this, "login:success", listOf(
                    FormField("crmb.loginStatus", "LOGGED IN"),
                    FormField("crmb.loginSuccess", "1"),
                    FormField(
                        "crmb.loginMethod",
                        if (usedFingerprint) {
                            "login method: fingerprint"
                        } else {
                            "login method: pin"
                        }
                    )
                )
            )
        }

        // Passes true here, while the retry handlers pass false.
        LoginLauncher.launch(
            this,
            true,
            userSession,
            screen,
            LoginSuccessFinish(activity = this, range = range)
        )
    }
}
