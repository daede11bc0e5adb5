/*
 * Suspend function object that fetches an item by type, code and parameters, wrapping each
 * exception as an Outcome error and repeating the call while the retry policy accepts the latest
 * Outcome, which is then returned.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class ItemFetch(
    private val api: ApiService,
    private val type: String,
    private val code: String,
    private val list: List<Param>,
    private val retry: RetryPolicy
) : suspend (CoroutineScope) -> Outcome<Any> {
    override suspend fun invoke(scope: CoroutineScope): Outcome<Any> {
        var outcome: Outcome<Any>
        do {
            outcome = try {
                Outcome(result = api.getItem(type, code, list))
            } catch (ex: Exception) {
                Outcome(error = ex)
            }
        } while (retry.shouldRetry(outcome))
        return outcome
    }
}
