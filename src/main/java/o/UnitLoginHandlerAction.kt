package o

/**
 * Handles launching a screen in the activity
 */
internal class UnitLoginHandlerAction(
    private val activity: BaseActivity,
    private val logSuccess: Boolean
) : () -> Unit {
    /**
     * Runs after the relaunched login completes.
     */
    override fun invoke() = activity.run { launch() }

    /**
     * Launches the screen within the activity
     */
    internal fun launch() {
        // Same as the retry path but passes no request; with no intent the screen is null.
        activity.run { launchScreen(logSuccess, screen = intent?.getStringExtra("startingScreen")) }
    }
}
