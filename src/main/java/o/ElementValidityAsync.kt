/*
 * Returns a lazily started Deferred that asks the API, on the IO dispatcher, whether an element of
 * a given type and code is valid, retrying under the "setup" policy and reporting errors inside
 * the Outcome.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ElementValidityAsync(
    private val provider: ServiceProvider,
    private val scope: CoroutineScope,
    private val type: String,
    private val code: String,
    private val params: List<Param>
) : () -> Deferred<Outcome<ElementValidity>> {
    override fun invoke(): Deferred<Outcome<ElementValidity>> {
        val api = provider.get(ApiService::class, "getElementValidity") as ApiService
        val retry = provider.retryPolicy("setup")
        // With LAZY start nothing runs until await or start is called; each invoke creates a new
        // Deferred and so a separate sequence of requests.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var outcome: Outcome<ElementValidity>
            do {
                outcome = try {
                    Outcome(result = api.getElementValidity(type, code, params))
                } catch (ex: Exception) {
                    Outcome(error = ex)
                }
            } while (retry.shouldRetry(outcome))
            outcome
        }
    }
}
