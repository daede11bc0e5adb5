/*
 * Acts as a suspend function over a CoroutineScope that validates a code's elements through the
 * repository and retries as the retry policy decides. Its shape lets it serve directly as an async
 * body.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class SetAllowMissingDecimalsClosure6x4(
    private val repository: Repository,
    private val code: String,
    private val elements: List<Element>,
    private val retryPolicy: RetryPolicy
) : suspend (CoroutineScope) -> o.Attempt<ElementValidity> {

    override suspend fun invoke(scope: CoroutineScope): o.Attempt<ElementValidity> {
        while (true) {

            // A thrown exception becomes an Attempt instead of propagating, so the policy sees
            // failures as well as results.
            val attempt = try {
                o.Attempt(value = repository.validate(code, elements))
            } catch (ex: Exception) {
                o.Attempt<ElementValidity>(exception = ex)
            }

            if (!retryPolicy.shouldRetry(attempt)) return attempt

        }
    }
}
