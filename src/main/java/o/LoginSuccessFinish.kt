package o

/**
 * Handles the finishing after logging in successfully
 */
internal class LoginSuccessFinish(
    private val activity: BaseActivity,
    private val range: ScanResult
) : () -> Unit {
    /**
     * Order matters: the result is delivered to the activity before finishAffinity closes this
     * task's activities.
     */
    override fun invoke() = activity.run {
        onLoginSuccess(range)
        finishAffinity()
    }
}
