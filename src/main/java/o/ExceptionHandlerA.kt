package o

/**
 * Hands an error to the activity's error handling
 */
internal class ExceptionHandlerA(
    private val activity: BaseActivity,
    private val logSuccess: Boolean
) : (Exception) -> Unit {
    /**
     * Passes the error on together with the logSuccess flag.
     */
    override fun invoke(p1: Exception) = activity.run { handle(p1) }


    /**
     * Passes the error on to the activity
     */
    internal fun handle(e: Exception) {
        // The result depends entirely on the activity's handleError.
        activity.run { handleError(e, logSuccess) }
    }
}
