/*
 * Wraps a getUserDetails call for a step list in a lazily started IO coroutine, with the parser
 * and the "setup" retry policy taken from the container. A thrown Exception becomes an Attempt
 * with no value, which the policy may retry; the Deferred yields the final attempt.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParserResultStateClosure11(
    private val container: Container,
    private val scope: CoroutineScope,
    private val steps: List<Step>
) : () -> Deferred<Attempt<UserDetails>> {
    override fun invoke() = createDeferred()

    fun createDeferred(): Deferred<Attempt<UserDetails>> {
        val parser = container[AmountParser::class, "getUserDetails"]
        val enabled = container.getRetryPolicy("setup")

        // Starts only when the Deferred is started or awaited.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            var offset: Attempt<UserDetails>
            // Repeats the call as long as the retry policy accepts the last attempt.
            do {
                offset = try {
                    Attempt(parser.getUserDetails(steps))
                } catch (e: Exception) {
                    Attempt(null, e)
                }
            } while (enabled.shouldRetry(offset))
            offset
        }
    }
}
