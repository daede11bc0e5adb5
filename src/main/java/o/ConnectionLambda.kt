/*
 * Turns a string input into an opened link. A ConnectionResolver comes from a static factory found
 * by reflection, and later calls reuse the Method stored in ClassResolver.methodCache. The
 * resolver maps the input and the model's connection key to a link. Only when a link is returned
 * is it opened, followed by a toast when the model has rating text.
 */
package o

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

class ConnectionLambda(
    private val source: Any,
    private val mediaAccountLink: ElementModel,
    private val context: ConnectionHost
) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(input: String) {
        val target = source
        val connection = try {
            val args = arrayOf<Any?>(target)
            // The factory method is looked up by name once and cached
            var method = ClassResolver.methodCache[1133205469]
            // On a cache miss, getMethod throws NoSuchMethodException if the method is absent. Its
            // cause is null, so the catch below rethrows it unchanged.
            if (method == null) {
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = (ClassResolver.resolveClass(
                    15 - KeyEvent.normalizeMetaState(0),
                    (32039 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                    6085 - (if (zoomControlsTimeout < 0L) -1 else if (zoomControlsTimeout == 0L) 0 else 1)
                ) as Class<*>).getMethod(
                    "MediaBrowserCompat\$CustomActionResultReceiver",
                    ClassResolver.resolveClass(
                        15 - (ViewConfiguration.getPressedStateDuration() shr 16),
                        (32039 - View.MeasureSpec.makeMeasureSpec(0, 0)).toChar(),
                        6084 - (ViewConfiguration.getScrollDefaultDelay() shr 16)
                    ) as Class<*>
                )
                ClassResolver.methodCache[1133205469] = method
            }
            (method as Method).invoke(null, *args) as ConnectionResolver
        } catch (e: Throwable) {
            // Method.invoke wraps errors from the factory in InvocationTargetException. Rethrowing
            // the cause surfaces the factory's own exception.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // mediaAccountLink must be a LinkElementModel or this throws ClassCastException. A null
        // link skips both the open and the toast.
        val link = connection.resolveLink(input, (mediaAccountLink as LinkElementModel).connectionKey)
        if (link != null) {
            val host = context as Context
            ContextActions.openLink(host, link)
            val ratingText = (mediaAccountLink as LinkElementModel).ratingText
            if (ratingText != null) {
                // The literal 0 is Toast.LENGTH_SHORT.
                Toast.makeText(host, ratingText, 0).show()
            }
        }
    }
}
