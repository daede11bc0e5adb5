/*
 * Lets a coroutine scope be closed like a resource; closing cancels its whole coroutine context.
 */
package o

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

internal class CloseableScope(override val coroutineContext: CoroutineContext) :
    Closeable, CoroutineScope {

    override fun close() {
        coroutineContext.cancel()
    }

}
