/*
 * Handles a Result by storing it on the client, then building a push-notification request function
 * through a reflective static factory. It then shows a rendered step that passes that function on
 * to CalendarConstraintsLambda1545. A companion object, read from a static field, is the factory's
 * first argument. The returned function is not run here; CalendarConstraintsLambda1545 runs it
 * later.
 */
package o

import android.media.AudioTrack
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.graphics.Color
import java.lang.reflect.Method
import kotlinx.coroutines.Deferred

internal class CalendarConstraintsLambda154(
    private val client: Client,
    private val items: ArrayList<Item>,
    private val activity: BaseActivity,
    private val sink: Sink
) : (Result<*>) -> Unit {
    override operator fun invoke(p1: Result<*>) = write(p1)

    fun write(enabled: Result<*>) {
        client.onResult(enabled)
        val minVolume = AudioTrack.getMinVolume()
        val scrollFriction = ViewConfiguration.getScrollFriction()
        // The class that declares the static field is found through ReflectionCache.resolveClass,
        // using arguments computed from platform values. get(null) reads it as a static field.
        val companion = (ReflectionCache.resolveClass(20
                - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
            ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 56904).toChar(),
            4809 - (ViewConfiguration.getLongPressTimeout() shr 16)) as Class<*>).getField("RemoteActionCompatParcelizer")
            .get(null)
        val settings = RequestSettings.instance
        val function: () -> Deferred<Response<Event>>
        try {
            // The order follows getMethod's parameter list: companion, client, endpoint path,
            // items as a List, settings, false, a null second RequestSettings, the Int 48 and a
            // null Any.
            val args = arrayOf<Any?>(companion, client, "action/pushNotification", items, settings, false, null, 48, null)
            // The factory method is resolved reflectively once and cached by key.
            var method: Any? = ReflectionCache.methodCache.get(1860567980)
            if (method == null) {
                method = (ReflectionCache.resolveClass(20 - View.getDefaultSize(0, 0),
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 56905).toChar(),
                    TextUtils.getCapsMode("", 0, 0) + 4809) as Class<*>)
                    .getMethod("IconCompatParcelizer",
                        ReflectionCache.resolveClass(20 - (KeyEvent.getMaxKeyCode() shr 16),
                            (56905 - Color.alpha(0)).toChar(), 4809 - KeyEvent.normalizeMetaState(0)) as Class<*>,
                        Client::class.java, String::class.java, List::class.java, RequestSettings::class.java,
                        Boolean::class.javaPrimitiveType, RequestSettings::class.java, Int::class.javaPrimitiveType,
                        Any::class.java)
                ReflectionCache.methodCache.put(1860567980, method)
            }
            // The factory's return value is cast to a function that yields a deferred Event
            // response. A different return type fails only when that function is later called.
            @Suppress("UNCHECKED_CAST")
            function = (method as Method).invoke(null, *args) as () -> Deferred<Response<Event>>
        } catch (e: Throwable) {
            // The original exception is rethrown in place of the reflection wrapper when one
            // exists.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }

        // This next step receives the factory function together with the activity, sink and client
        // that it needs later.
        val function1 = CalendarConstraintsLambda1545(function, activity, sink, client)

        // The cast throws ClassCastException if client does not implement RequestSource.
        DrawMarkers.instance.render(
            RequestFactory.create(client as RequestSource), function1).show(activity.supportFragmentManager)
    }
}
