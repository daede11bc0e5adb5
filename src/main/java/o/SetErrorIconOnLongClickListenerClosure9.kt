/*
 * Zero-argument factory that starts a request and returns its Deferred result. It builds an
 * InputValue from the optional value and asks the supplied factory for a deferred-producing
 * function built from the application, name and items. It passes these, with a receiver read from
 * a static field, to a static reflected write method and returns the Deferred that write produces.
 */
package o

import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

internal class SetErrorIconOnLongClickListenerClosure9(
    private val value: String?,
    private val application: MainApplication,
    private val factory: Function3<MainApplication, String, List<RequestItem>, Function0<Deferred<Outcome<ResponseData>>>>,
    private val name: String?,
    private val items: List<RequestItem>
) : Lambda<Deferred<Outcome<ResponseData>>>(0), Function0<Deferred<Outcome<ResponseData>>> {

    override fun invoke(): Deferred<Outcome<ResponseData>> {
        return createDeferred()
    }

    fun createDeferred(): Deferred<Outcome<ResponseData>> {
        // complexToFloat(0) is 0, so the sign term is 0 and the first ClassKey argument stays 20,
        // matching the lookup below.
        val complexToFloat = TypedValue.complexToFloat(0)
        val receiver = (ClassKey.RemoteActionCompatParcelizer((if (complexToFloat > 0.0f) 1
            else if (complexToFloat == 0.0f) 0 else -1) + 20, (56905 - TextUtils.getOffsetBefore("", 0)).toChar(),
            TextUtils.getCapsMode("", 0, 0) + 4809) as Class<*>).getField("RemoteActionCompatParcelizer").get(null)
        // A null value maps to InputValue.EMPTY instead of being parsed.
        val input = if (value != null) InputValue.valueOf(value) else InputValue.EMPTY
        // A null name is passed as an empty string.
        val deferredFactory = factory.invoke(application, name ?: "", items)
        return try {
            // The seven slots follow write's parameter order: receiver, input, application,
            // function, a CoroutineScope left null, the int 8, and a trailing Any left null.
            val args = arrayOfNulls<Any>(7)
            args[6] = null
            args[5] = 8
            args[4] = null
            args[3] = deferredFactory
            args[2] = application
            args[1] = input
            args[0] = receiver
            var method = ClassKey.`MediaSessionCompat$QueueItem$1`.get(2069164958)
            if (method == null) {
                method = (ClassKey.RemoteActionCompatParcelizer(View.combineMeasuredStates(0, 0) + 20,
                    (TextUtils.lastIndexOf("", '0') + 56906).toChar(),
                    4809 - ExpandableListView.getPackedPositionGroup(0L)) as Class<*>)
                    .getMethod("write",
                        ClassKey.RemoteActionCompatParcelizer(20 - (ViewConfiguration.getLongPressTimeout() shr 16),
                            (56905 - (ViewConfiguration.getTouchSlop() shr 8)).toChar(),
                            (ViewConfiguration.getTapTimeout() shr 16) + 4809) as Class<*>,
                        InputValue::class.java, MainApplication::class.java, Function0::class.java,
                        CoroutineScope::class.java, Int::class.javaPrimitiveType, Any::class.java)
                ClassKey.`MediaSessionCompat$QueueItem$1`.put(2069164958, method)
            }
            @Suppress("UNCHECKED_CAST")
            (method as Method).invoke(null, *args) as Deferred<Outcome<ResponseData>>
        } catch (e: Throwable) {
            // Rethrowing the cause surfaces exceptions raised inside write rather than the
            // reflection wrapper.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
}
