/*
 * Calls a reflectively resolved static method with the action and a tag, then suspends until the
 * Deferred it returns completes.
 */
package o

import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal suspend fun awaitMediaCall(action: Action<out ActionPayload<*>>, typeface: HostActivity, isImageCampaign: Boolean) {
    val kclass = action
    // The tag is the string form of whatever typeface.tagFor returns for the isImageCampaign flag.
    val tag = typeface.tagFor(isImageCampaign).toString()
    val value: Deferred<*>
    try {
        // The target method is resolved reflectively once and cached by key.
        var cached = ClassKey.cache[-517527595]
        // On a cache miss, the class comes from three runtime-computed values and the method is
        // found by its name and five parameter types.
        if (cached == null) {
            val first = (ViewConfiguration.getLongPressTimeout() shr 16) + 20
            val second = (39999 - ExpandableListView.getPackedPositionChild(0L)).toChar()
            val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
            cached = (ClassKey.resolveClass(
                first,
                second,
                (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1) + 2877
            ) as Class<*>).getMethod(
                "MediaBrowserCompat\$CustomActionResultReceiver",
                Action::class.java,
                String::class.java,
                CoroutineScope::class.java,
                Integer.TYPE,
                Any::class.java
            )
            ClassKey.cache[-517527595] = cached
        }
        // A null receiver makes this a static call; the scope argument is null and the integer
        // argument is 2.
        value = (cached as Method).invoke(null, kclass, tag, null, 2, null) as Deferred<*>
    } catch (e: Throwable) {
        // Rethrows the cause when there is one, so an error wrapped by reflection surfaces as the
        // one the target threw.
        throw e.cause ?: e
    }
    value.await()
}
