/*
 * Builds a deferred read for the holder's search-result input. It takes the repository's session
 * and session key and parses the edit text into a Keyword. It then calls a static read method
 * found by reflection and returns that method's Deferred unchanged.
 */
package o

import android.graphics.Color
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlin.math.sign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction13(private val repository: Repository, private val holder: ErrorIconHolder) : Lambda<Any?>(0),
    Function0<Any?> {
    override fun invoke(): Any? = invokeDeferred()

    fun invokeDeferred(): Deferred<Outcome<Result<*>>> {
        val session = repository.session
        val sessionKey = repository.sessionKey
        val text = ErrorIconHolder.input(holder).searchResult.form.container.editText
        val input: String? = text?.text.toString()
        val settings = if (input != null) Keyword.parse(input) else Keyword.EMPTY
        // The reader is resolved reflectively and cached by id
        try {
            // The reflective lookup runs only once. Later calls reuse the method stored under this
            // key, and ErrorIconAction16 uses the same key, so whichever action runs first fills
            // the entry for both.
            var method = ReflectionCache.methods.get(-944611696)
            if (method == null) {
                val classId = Color.rgb(0, 0, 0) + 16777236
                val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
                val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                method = (ReflectionCache.loadClass(classId,
                    (packedPositionForGroup.sign + 40000).toChar(),
                    zoomControlsTimeout.sign + 2877) as Class<*>)
                    .getMethod("read", Session::class.java, String::class.java, Keyword::class.java,
                        CoroutineScope::class.java, Int::class.javaPrimitiveType, Any::class.java)
                ReflectionCache.methods.put(-944611696, method)
            }
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(null, session, sessionKey, settings, null, 4, null) as Deferred<Outcome<Result<*>>>
        } catch (t: Throwable) {
            // Method.invoke wraps exceptions thrown by read, so the cause is rethrown to surface
            // the real failure; a throwable without a cause propagates as is.
            throw t.cause ?: t
        }
    }
}
