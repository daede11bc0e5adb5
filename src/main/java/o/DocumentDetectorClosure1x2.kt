/*
 * Wraps a list-elements request as a no-argument function whose result is a lazily started
 * Deferred on the IO dispatcher. The coroutine body is a DocumentDetectorClosure1x2x5 built from
 * the looked-up specifications, name, offset, limit, items and the setup policy.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DocumentDetectorClosure1x2(
    private val client: Client,
    private val scope: CoroutineScope,
    private val name: String,
    private val offset: Int,
    private val limit: Int,
    private val items: List<Item>,
) : () -> Deferred<Outcome<DocumentType>> {

    override operator fun invoke() = listElements()

    fun listElements(): Deferred<Outcome<DocumentType>> {
        // Lookup and policy are resolved here, each time listElements is called, not when the
        // Deferred later runs.
        val specifications = client.lookup(DocumentSpecifications::class, "getListElements")
        val enabled = client.policy("setup")
        // With LAZY start nothing executes until the caller calls start or await, so every call
        // returns a new, separate request.
        return scope.async(
            Dispatchers.IO,
            CoroutineStart.LAZY,
            DocumentDetectorClosure1x2x5(specifications, name, offset, limit, items, enabled)
        )
    }

}
