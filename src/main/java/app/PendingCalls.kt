package app

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import o.TaskResult

/**
 * Turns a wallet call into a result that carries either its value or its failure.
 */
object PendingCalls {
    @JvmStatic
    fun <T> asDeferred(call: Deferred<T>): Deferred<TaskResult<T>> = GlobalScope.async(start = CoroutineStart.UNDISPATCHED) {
        try {
            TaskResult(call.await())
        } catch (e: Exception) {
            TaskResult(error = e)
        }
    }
}
