/*
 * Runs the repository's fast check for a code and its elements and wraps the resulting ReadList in
 * an Attempt. It loops until the retry policy stops asking for another try.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class SetAllowMissingDecimalsClosure7x5(
    private val repository: Repository,
    private val code: String,
    private val elements: List<Element>,
    private val retryPolicy: RetryPolicy
    ) : suspend (CoroutineScope) -> o.Attempt<ReadList> {

    override suspend fun invoke(scope: CoroutineScope): o.Attempt<ReadList> {
        while (true) {

            val attempt = try {
                o.Attempt(value = repository.checkFast(code, elements))
            } catch (ex: Exception) {
                o.Attempt(exception = ex)
            }

            // Each pass calls the repository again, and this return is the only way out of the
            // loop.
            if (!retryPolicy.shouldRetry(attempt)) return attempt

        }
    }

}
