package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * Marks a coroutine that holds a database transaction, with the interceptor of the thread that holds it.
 */
class TransactionContextElement(val interceptor: ContinuationInterceptor) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<TransactionContextElement> get() = Key

    companion object Key : CoroutineContext.Key<TransactionContextElement>
}
