/*
 * Forwards a boolean change from an interactive presenter to a static method named read, found by
 * reflection and cached in ClassResolver.methodCache. The captured source, the boolean, the flags
 * map, the presenter as an InteractiveElement, the composite root's two elements and the root
 * channel go into a seven-slot array. That array follows read's parameter order exactly.
 */
package o

import android.os.SystemClock
import android.text.TextUtils
import android.view.MotionEvent
import android.widget.ExpandableListView
import hr.telleza.android.ae.core.elements.interactive.AEInteractiveValueAbstractPresenter
import java.lang.reflect.Method
import kotlin.jvm.internal.Lambda

class ReadCallbackLambda(
    private val source: Any,
    private val flags: Map<InteractiveElement, Boolean>,
    private val value: AEInteractiveValueAbstractPresenter<*>,
    private val root: ElementModel,
    private val mediaConnections: RootChannel
) : Lambda<Unit>(1), Function1<Boolean, Unit> {

    override fun invoke(checked: Boolean) {
        val target = source
        val states = flags
        // These casts run before any reflection. A presenter that is not an InteractiveElement, or
        // a root that is not a CompositeElementModel, fails here with ClassCastException.
        val element = value as InteractiveElement
        val first = (root as CompositeElementModel).firstElement
        val second = (root as CompositeElementModel).secondElement
        val connections = mediaConnections
        try {
            // Slot order must match the parameter list given to getMethod below. The boxed checked
            // in args[1] is unboxed for the primitive boolean parameter.
            val args = arrayOfNulls<Any>(7)
            args[6] = connections
            args[5] = second
            args[4] = first
            args[3] = element
            args[2] = states
            args[1] = checked
            args[0] = target
            // The target method is looked up by name once and cached
            var method = ClassResolver.methodCache[1007646868]
            if (method == null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                method = (ClassResolver.resolveClass(
                    MotionEvent.axisFromString("") + 16,
                    (32039 - TextUtils.getCapsMode("", 0, 0)).toChar(),
                    6085 - (if (elapsedRealtime < 0L) -1 else if (elapsedRealtime == 0L) 0 else 1)
                ) as Class<*>).getMethod(
                    "read",
                    ClassResolver.resolveClass(
                        14 - TextUtils.lastIndexOf("", '0', 0, 0),
                        (TextUtils.lastIndexOf("", '0', 0, 0) + 32040).toChar(),
                        ExpandableListView.getPackedPositionGroup(0L) + 6084
                    ) as Class<*>,
                    Boolean::class.javaPrimitiveType,
                    Map::class.java,
                    InteractiveElement::class.java,
                    ElementModel::class.java,
                    ElementModel::class.java,
                    RootChannel::class.java
                )
                ClassResolver.methodCache[1007646868] = method
            }
            (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
            // Unwraps InvocationTargetException so callers see the exception thrown inside read.
            // Lookup errors have no cause and are rethrown as they are.
            val cause = e.cause
            if (cause != null) {
                throw cause
            }
            throw e
        }
    }
}
