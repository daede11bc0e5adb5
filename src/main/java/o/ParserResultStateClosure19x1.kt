/*
 * Calls the parser's confirm with the stored arguments, repeating while the retry policy asks, and
 * returns the last attempt with either its value or the exception caught.
 */
package o

import kotlinx.coroutines.CoroutineScope

class ParserResultStateClosure19x1(
    private val parser: AmountParser,
    private val arguments: List<Argument>,
    private val retryPolicy: RetryPolicy
) : suspend (CoroutineScope) -> Attempt<String?> {

    override suspend fun invoke(scope: CoroutineScope): Attempt<String?> {
        var attempt: Attempt<String?>
        // The loop has no bound of its own, so the policy alone decides how many calls are made.
        do {
            attempt = try {
                Attempt(parser.confirm(arguments))
            } catch (e: Exception) { Attempt(exception = e) }
        } while ( retryPolicy.shouldRetry(attempt) )
        return attempt
    }
}
