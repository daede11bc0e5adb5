package o

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/**
 * This element represents [ContinuationInterceptor] in the coroutine context.
 */
public class DispatcherElement : CoroutineContext.Element {
    /**
     * Stored [ContinuationInterceptor].
     */
    internal var interceptor: ContinuationInterceptor? = null

    /**
     * Lookup key, so context[DispatcherElement] returns this element.
     */
    public companion object Key : CoroutineContext.Key<DispatcherElement>

    /**
     * Every instance shares the companion Key, so a context holds at most one DispatcherElement.
     */
    override val key: CoroutineContext.Key<DispatcherElement>
        get() = Key
}
