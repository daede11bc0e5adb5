/*
 * Forwards a loaded Payload to the application's handleResult, then calls
 * SettingsActivity.onResultLoaded with the stored int.
 */
package o

internal class EnabledCallbackRelay(
    private val typeface: MainApplication,
    private val activity: SettingsActivity,
    private val value: Int
) : Function1<Payload<*>, Unit> {
    override operator fun invoke(enabled: Payload<*>) {
        typeface.handleResult(enabled)
        SettingsActivity.onResultLoaded(activity, value)
    }
}
