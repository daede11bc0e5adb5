package o

/**
 * Handles the launching an activity, in this case the login
 */
internal class UnitLoginHandler(
    private val activity: BaseActivity,
    private val screen: String,
    private val logSuccess: Boolean
) : (Unit) -> Unit {
    /**
     * The Unit argument carries no data and is ignored.
     */
    override fun invoke(p1: Unit) = activity.run { write(p1) }

    /**
     * Writes, or launches the activity to login
     */
    internal fun write(unit: Unit) {
        // Relaunches the login with false; when done, UnitLoginHandlerAction opens the starting
        // screen without a request.
        LoginLauncher.launch(
            activity,
            false,
            activity.userSession,
            screen,
            UnitLoginHandlerAction(activity, logSuccess)
        )
    }
}
