/*
 * Suspend function object that writes content for a name and parameter list, catching any
 * exception into an Outcome and calling again until the retry policy declines; the last Outcome,
 * success or failure, is returned.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class ContentWriter(
    private val api: ApiService,
    private val name: String,
    private val list: List<Param>,
    private val retry: RetryPolicy
) : suspend (CoroutineScope) -> Outcome<Any> {
    override suspend fun invoke(scope: CoroutineScope): Outcome<Any> {
        var outcome: Outcome<Any>
        do {
            outcome = try {
                Outcome(result = api.writeContent(name, list))
            } catch (ex: Exception) {
                Outcome(error = ex)
            }
        } while (retry.shouldRetry(outcome))
        return outcome
    }
}
