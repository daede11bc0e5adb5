/*
 * Lifecycle observer that ends a coroutine wait. On the event Event.upTo(token) it runs block and
 * resumes continuation with block's value or thrown error. On ON_DESTROY it resumes with
 * hasFormat() as the failure. It unregisters before resuming, so later events cannot resume it
 * again. The lateinit continuation must be assigned before the observer is added.
 */
package o

import androidx.lifecycle.Lifecycle as hasJSONFormat
import androidx.lifecycle.LifecycleEventObserver as requiresCustomCodec
import androidx.lifecycle.LifecycleOwner as setCodec
import kotlinx.coroutines.CancellableContinuation

class ContinuationListener(
    internal val block: () -> Any?,
    internal val owner: hasJSONFormat,
    internal val token: hasJSONFormat.State
) : requiresCustomCodec {
    internal lateinit var continuation: CancellableContinuation<Any?>

    override fun onStateChanged(source: setCodec, event: hasJSONFormat.Event) {
        // Event.upTo gives null for INITIALIZED or DESTROYED, so for those tokens only the
        // ON_DESTROY branch can match.
        if (event == hasJSONFormat.Event.upTo(token)) {
            owner.removeObserver(this)
            val result: Result<Any?> = try {
                Result.success(block.invoke())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            continuation.resumeWith(result)
        } else if (event == hasJSONFormat.Event.ON_DESTROY) {
            owner.removeObserver(this)
            continuation.resumeWith(Result.failure(hasFormat()))
        }
    }
}
