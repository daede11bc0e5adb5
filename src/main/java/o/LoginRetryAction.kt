package o

/**
 * Handles retrying the activity launching the screen
 */
internal class LoginRetryAction(
    private val activity: BaseActivity,
    private val logSuccess: Boolean,
    private val scale: ScanRequest?
) : () -> Unit {
    /**
     * Opens the screen once the relaunched login completes.
     */
    override fun invoke() = activity.run { read() }

    /**
     * Starts the screen after retrying the activity
     */
    internal fun read() {
        // The starting screen comes from the intent extra, not the screen field; with no intent it
        // is null.
        activity.run { launchScreen(logSuccess, request = scale, screen = intent?.getStringExtra("startingScreen")) }
    }
}
