/*
 * Serves as a suspending body with a CoroutineScope receiver: it asks the given parser to describe
 * the entries and wraps the MediaDescription or the exception in an Attempt. It repeats while the
 * retry policy asks. Parser, entries and policy all come in through the constructor.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class ParserResultStateClosure8x1(
    private val parser: AmountParser,
    private val entries: List<Entry>,
    private val retryPolicy: RetryPolicy
) : suspend CoroutineScope.() -> Attempt<MediaDescription> {

    override suspend operator fun invoke(scope: CoroutineScope): Attempt<MediaDescription> {
        var attempt: Attempt<MediaDescription>
        // Repeat the call for as long as the retry policy asks for it.
        do {
            attempt = try {
                val amount = parser.describe(entries)

                Attempt<MediaDescription>(value = amount)
            } catch (exception: Exception) {
                Attempt<MediaDescription>(error = exception)
            }
        } while (retryPolicy.shouldRetry(attempt))

        // Once the loop stops, the final attempt is returned as it is; an error Attempt is not
        // rethrown.
        return attempt
    }
}
