/*
 * Fetches image data for a code and its elements, repeating the repository call until the retry
 * policy declines the latest Attempt.
 */
package o

internal class ImageDataFetch(
    private val repository: Repository,
    private val code: String,
    private val elements: List<Element>,
    private val retryPolicy: RetryPolicy
) {

    fun invoke(): Attempt<ImageData> {
        while (true) {

            val attempt = try {
                Attempt(value = repository.fetchImage(code, elements))
            } catch (ex: Exception) {
                Attempt<ImageData>(exception = ex)
            }

            if (!retryPolicy.shouldRetry(attempt)) return attempt

        }
    }


}
