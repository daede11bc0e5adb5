/*
 * Produces a Deferred result of Unit by calling a static write method found through reflection.
 * invoke first reads a static field named RemoteActionCompatParcelizer from a class resolved
 * through ClassKey. It turns name into a SecureValue and takes the application from the activity.
 * All three go to the cached Method, along with a null scope, the int 4 and a null trailing
 * argument.
 */
package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Process
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ReflectiveDeferredWriter(
    private val name: String,
    private val activity: SettingsActivity
) : Function0<Deferred<LoadResult<Unit>>> {
    override operator fun invoke(): Deferred<LoadResult<Unit>> {
        // The field is read with a null receiver, so it must be static. It becomes the first
        // argument of write, whose first parameter type is also resolved through ClassKey. This
        // read sits outside the try, so its reflection errors reach the caller unwrapped.
        val baseContext = (ClassKey.resolveClass(
            ExpandableListView.getPackedPositionGroup(0L) + 20,
            (56905 - (Process.myTid() shr 22)).toChar(),
            4808 - TextUtils.lastIndexOf("", '0', 0)
        ) as Class<*>).getField("RemoteActionCompatParcelizer").get(null)
        val settings = SecureValue.valueOf(name)
        val context: Context = activity
        val applicationContext = context.applicationContext
        // Assumes the application context is MainApplication; any other type throws
        // ClassCastException.
        val application = applicationContext as MainApplication
        try {
            // The target method is resolved reflectively once and cached by its id
            var method = ClassKey.methodCache[2083368921]
            if (method == null) {
                // Both the owner class and the first parameter class come from
                // ClassKey.resolveClass. getMethod needs all six parameter types to match exactly,
                // otherwise it throws NoSuchMethodException.
                method = (ClassKey.resolveClass(
                    19 - ExpandableListView.getPackedPositionChild(0L),
                    (KeyEvent.getModifierMetaStateMask().toByte() + 56906).toChar(),
                    4808 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)
                ) as Class<*>).getMethod(
                    "write",
                    ClassKey.resolveClass(
                        Drawable.resolveOpacity(0, 0) + 20,
                        (56904 - TextUtils.lastIndexOf("", '0', 0)).toChar(),
                        Color.red(0) + 4809
                    ) as Class<*>,
                    SecureValue::class.java,
                    MainApplication::class.java,
                    CoroutineScope::class.java,
                    Integer.TYPE,
                    Any::class.java
                )
                ClassKey.methodCache[2083368921] = method
            }
            // This cast checks only the raw Deferred type, not its Unit type argument.
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(null, baseContext, settings, application, null, 4, null) as Deferred<LoadResult<Unit>>
        } catch (e: Throwable) {
            // Failures inside the reflected call arrive wrapped, so their cause is rethrown;
            // exceptions without a cause propagate as they are.
            throw e.cause ?: e
        }
    }
}
