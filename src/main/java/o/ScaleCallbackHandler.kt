/*
 * Ignores the received UpdateResult and passes the stored flag to SettingsActivity.onTokenUpdated.
 */
package o

internal class ScaleCallbackHandler(
    private val activity: SettingsActivity,
    private val enabled: Boolean
) : Function1<UpdateResult, Unit> {
    override operator fun invoke(result: UpdateResult) {
        SettingsActivity.onTokenUpdated(activity, enabled)
    }
}
