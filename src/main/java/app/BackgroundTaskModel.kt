/*
 * Runs a suspending task on a background dispatcher and hands its outcome back on the main thread.
 * postExecution raises loading, launches in the given scope, and then on Main clears loading and
 * routes either the error or the value to the callbacks. deliverFailure sends each failure either
 * to the caller's callback, when one is given, or to errors as a UiEvent.Failure.
 */
package app

import android.view.ViewConfiguration
import android.widget.ExpandableListView

import java.lang.reflect.Constructor

import kotlin.jvm.internal.DefaultConstructorMarker

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BackgroundTaskModel : BaseViewModel() {

    /**
     * Receives failures only when postExecution was called without an onFailed_ callback.
     */
    val errors = LiveValue<UiEvent>()
    internal val loading = LiveValue<Boolean>()

    fun <T : Any> postExecution(

        background_: suspend () -> TaskResult<T, Exception>,
        onSuccess_: (T) -> Unit,
        onFailed_: ((Exception) -> Unit)? = null,
        scope: CoroutineScope = ModelScopes.scopeOf(this),
        dispatcher: CoroutineDispatcher = Dispatchers.IO

    ) {

        // This is set on the calling thread before the launch, so loading is already true when the
        // task starts. Both exit paths below reset it on Main.
        loading.update(true)

        scope.launch(dispatcher) {

            try {

                val result = background_()

                // Callbacks and LiveValue updates run on Main, whichever dispatcher ran the task.
                withContext(Dispatchers.Main) {

                    loading.update(false)

                    // Check error first
                    result.error?.let { deliverFailure(onFailed_, it) }
                        ?: result.value?.let(onSuccess_) ?: deliverFailure(onFailed_, run {
                            // Neither error nor value: build the fallback exception through the cached reflective lookup
                            val created: Any = try {
                                val args = arrayOf<Any?>(1002, "abc", null, 4, null)
                                // The constructor is resolved once and cached under a fixed key,
                                // so later calls skip the reflective lookup.
                                var constructor: Any? = ClassLookup.cache.get(-1152053776)
                                if (constructor == null) {
                                    val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
                                    constructor = (ClassLookup.resolve(
                                        62 - ExpandableListView.getPackedPositionType(0L),
                                        (6618 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
                                        1495 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)
                                    ) as Class<*>).getDeclaredConstructor(
                                        Int::class.java, String::class.java, Throwable::class.java,
                                        Int::class.java, DefaultConstructorMarker::class.java
                                    )
                                    ClassLookup.cache.put(-1152053776, constructor)
                                }
                                (constructor as Constructor<*>).newInstance(*args)
                            } catch (e: Throwable) {
                                // Reflection wraps constructor failures, so the underlying cause
                                // is rethrown when there is one. An Exception thrown here reaches
                                // the outer catch below.
                                throw e.cause ?: e
                            }
                            created as Exception
                        })
                }
            } catch (e: Exception) {

                // Any Exception from the task, or from the callbacks run in the block above, ends
                // here, so loading is still cleared and the failure is still delivered on Main.
                withContext(Dispatchers.Main) {
                    loading.update(false)

                    deliverFailure(onFailed_, e)
                }
            }
        }
    }

    internal fun deliverFailure(

        onFailed_: ((Exception) -> Unit)?,
        error: Exception
    ) {
        // Each failure goes to exactly one place: the callback if present, otherwise the errors
        // value, never both.
        if (onFailed_ != null)
            onFailed_.invoke(error)
        else
            errors.update(UiEvent.Failure(error))
    }
}
