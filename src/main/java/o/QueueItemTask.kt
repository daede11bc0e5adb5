/*
 * Calls the push-token endpoint of the given service for one user, wrapping each outcome in a
 * TaskResult and repeating the call for as long as the retry policy asks.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class QueueItemTask(
    private val spec: ApiService,
    private val user: String,
    private val props: List<HeaderAssertion>?,
    private val policy: SetupPolicy
) : suspend (CoroutineScope) -> TaskResult<Any> {
    override suspend fun invoke(scope: CoroutineScope): TaskResult<Any> {
        var result: TaskResult<Any>
        // Runs at least once. A thrown exception becomes an error result, so the policy decides on
        // failures as well as successes.
        do {
            result = try {
                TaskResult(spec.pushToken(user, props))
            } catch (e: Exception) {
                TaskResult(error = e)
            }
        } while (policy.shouldRetry(result))
        return result
    }
}
