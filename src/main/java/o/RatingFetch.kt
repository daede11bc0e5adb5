/*
 * Suspend function object that passes a list of Rating values to getRating, turning exceptions
 * into error Outcomes and repeating while the retry policy approves, then returning the last
 * Outcome.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class RatingFetch(
    private val api: ApiService,
    private val list: List<Rating>,
    private val retry: RetryPolicy
) : suspend (CoroutineScope) -> Outcome<Any> {
    override suspend fun invoke(scope: CoroutineScope): Outcome<Any> {
        var outcome: Outcome<Any>
        do {
            outcome = try {
                Outcome(result = api.getRating(list))
            } catch (ex: Exception) {
                Outcome(error = ex)
            }
        } while (retry.shouldRetry(outcome))
        return outcome
    }
}
