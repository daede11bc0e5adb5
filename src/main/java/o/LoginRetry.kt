package o

/**
 * Handles the retry of an activity
 */
internal class LoginRetry(
    private val activity: BaseActivity,
    private val screen: String,
    private val logSuccess: Boolean
) : (ScanRequest?) -> Unit {
    /**
     * Runs the retry with a request that may be null.
     */
    override fun invoke(p1: ScanRequest?) = activity.run { retry(p1) }

    /**
     * Launches the login again, then the screen with the given request
     */
    internal fun retry(scale: ScanRequest?) {
        // Relaunches the login with false, unlike the success path; once done, LoginRetryAction
        // opens the screen with the same request.
        LoginLauncher.launch(
            activity,
            false,
            activity.userSession,
            screen,
            LoginRetryAction(
                activity = activity,
                logSuccess = logSuccess,
                scale = scale
            )
        )
    }
}
