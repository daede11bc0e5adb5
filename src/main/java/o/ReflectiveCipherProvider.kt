/*
 * Builds the Deferred result of the background credential step by calling a static write method
 * found through reflection. load reads a holder object from a static field, wraps encryptedName in
 * a Credential and passes both, with the application, the int 4 and two nulls, to that method. The
 * Method is stored in ClassLookup.methodCache, so later calls skip the lookup. Reflection failures
 * are unwrapped to their cause before being rethrown.
 */
package o

import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class ReflectiveCipherProvider(
    private val encryptedName: String,
    private val activity: FingerprintSetupActivity
) : () -> Deferred<Outcome<Unit>> {

    override fun invoke(): Deferred<Outcome<Unit>> {
        return load()
    }

    fun load(): Deferred<Outcome<Unit>> {
        val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
        // The class comes from ClassLookup.resolve with three computed arguments; get(null) reads
        // the field as static, with no instance.
        val holder = (ClassLookup.resolve(
            20 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
            (56905 - (ViewConfiguration.getEdgeSlop() shr 16)).toChar(),
            TextUtils.indexOf("", "", 0, 0) + 4809
        ) as Class<*>).getField("RemoteActionCompatParcelizer").get(null)

        val settings = Credential.of(encryptedName)

        val appName = activity.applicationContext as MainApplication

        try {
            // Slot order must match the parameter types given to getMethod below: resolved class,
            // Credential, MainApplication, CoroutineScope, int, Object; the boxed 4 is unboxed by
            // invoke for the int parameter.
            val args = arrayOfNulls<Any>(6)
            args[5] = null
            args[4] = 4
            args[3] = null
            args[2] = appName
            args[1] = settings
            args[0] = holder
            // The target method is looked up by reflection once and then cached under a fixed key
            var method = ClassLookup.methodCache[2083368921]
            if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                val scrollFriction1 = ViewConfiguration.getScrollFriction()
                method = (ClassLookup.resolve(
                    21 - (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1),
                    ((if (scrollFriction1 > 0.0f) 1 else if (scrollFriction1 == 0.0f) 0 else -1) + 56904).toChar(),
                    4809 - ExpandableListView.getPackedPositionType(0L)
                ) as Class<*>).getMethod(
                    "write",
                    ClassLookup.resolve(
                        TextUtils.indexOf("", '0', 0, 0) + 21,
                        (ExpandableListView.getPackedPositionChild(0L) + 56906).toChar(),
                        4809 - ExpandableListView.getPackedPositionGroup(0L)
                    ) as Class<*>,
                    Credential::class.java,
                    MainApplication::class.java,
                    CoroutineScope::class.java,
                    Int::class.javaPrimitiveType,
                    Any::class.java
                )
                ClassLookup.methodCache[2083368921] = method
            }
            // A null receiver invokes the method as static; the cast is unchecked, so a wrong
            // generic type only fails later, when the result is read.
            @Suppress("UNCHECKED_CAST")
            return (method as Method).invoke(null, *args) as Deferred<Outcome<Unit>>
        } catch (e: Throwable) {
            // Method.invoke wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause hands the target's own exception to the caller.
            throw e.cause ?: e
        }
    }
}
