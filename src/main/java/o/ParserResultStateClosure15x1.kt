package o

import kotlinx.coroutines.CoroutineScope

/**
 * Runs prepare under the given retry policy and returns the last attempt, successful or not.
 */
class ParserResultStateClosure15x1(private val parser: AmountParser, private val steps: List<Step>, private val enabled: RetryPolicy) : suspend (CoroutineScope) -> Attempt<*> {
    override suspend fun invoke(scope: CoroutineScope): Attempt<*> {
        var offset: Attempt<*>
        // Repeats the call as long as the retry policy accepts the last attempt.
        do {
            offset = try {
                Attempt(parser.prepare(steps))
            } catch (e: Exception) {
                Attempt(null, e)
            }
        } while (enabled.shouldRetry(offset))
        return offset
    }
}
