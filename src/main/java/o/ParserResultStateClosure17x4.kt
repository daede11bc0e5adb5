/*
 * Calls the parser's fetch with the stored arguments and repeats it while the retry policy asks
 * for another try, then returns the final attempt.
 */
package o

import kotlinx.coroutines.CoroutineScope

class ParserResultStateClosure17x4(
    private val parser: AmountParser,
    private val arguments: List<Argument>,
    private val retryPolicy: RetryPolicy
) : suspend (CoroutineScope) -> Attempt<String?> {

    override suspend fun invoke(scope: CoroutineScope): Attempt<String?> {
        var attempt: Attempt<String?>
        do {
            // A thrown exception is wrapped into an attempt instead of escaping, so the policy
            // judges failures as well as results.
            attempt = try {
                Attempt(parser.fetch(arguments))
            } catch (e: Exception) { Attempt(exception = e) }
        } while ( retryPolicy.shouldRetry(attempt) )
        return attempt
    }
}
