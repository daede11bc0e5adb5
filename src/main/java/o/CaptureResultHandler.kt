package o

/**
 * Handles the result of a capture
 */
internal class CaptureResultHandler(
    private val host: CaptureHost,
    private val activity: BaseActivity,
    private val logSuccess: Boolean,
    private val screen: String?
) : (CaptureOptions<*>) -> Unit {
    override fun invoke(p1: CaptureOptions<*>) {
        handle(p1)
    }

    /**
     * Hands the capture result to the host, then continues in the activity
     */
    internal fun handle(enabled: CaptureOptions<*>) {
        // The host receives the capture result before the activity moves on, so later steps see it
        // attached.
        host.attach(enabled)

        // The screen may be null here.
        BaseActivity.launchAfterCapture(activity, logSuccess = logSuccess,
            screen = screen)
    }
}
