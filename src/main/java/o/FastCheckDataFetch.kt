/*
 * Fetches fast-check data for the elements as a string, repeating the repository call as the retry
 * policy directs.
 */
package o

internal class FastCheckDataFetch(
    private val repository: Repository,
    private val elements: List<Element>,
    private val retryPolicy: RetryPolicy
    ) {

    fun invoke(): Attempt<String> {
        while (true) {

            val attempt = try {
                Attempt(value = repository.fetchFastCheckData(elements))
            } catch (ex: Exception) {
                Attempt<String>(exception = ex)
            }

            // A thrown exception also becomes an Attempt, so the policy judges failures as well as
            // results.
            if (!retryPolicy.shouldRetry(attempt)) return attempt

        }
    }
}
