package o

/**
 * Hands an error to the activity
 */
internal class ErrorWriter(
    private val activity: BaseActivity
) : (Exception) -> Unit {
    override fun invoke(p1: Exception) = activity.run { write(p1) }

    /**
     * Passes the error on to the activity
     */
    internal fun write(e: Exception) {
        // Calls the static reportError with the activity instead of a member method.
        BaseActivity.reportError(activity, e)
    }
}
