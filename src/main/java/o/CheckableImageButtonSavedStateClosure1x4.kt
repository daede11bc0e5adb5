/*
 * Forwards a non-null scale to the activity's handleScale; a null scale returns early, so nothing
 * is handled.
 */
package o

internal class CheckableImageButtonSavedStateClosure1x4(private val scaleCallback: BaseLaunchActivity) : (PortraitScale?) -> Unit {
    override fun invoke(scale: PortraitScale?) {
        val value = scale ?: return
        scaleCallback.handleScale(value)
    }
}
