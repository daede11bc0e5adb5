/*
 * Builds a lazily started coroutine on the IO dispatcher that resets the security PIN through the
 * parser, retrying while the setup policy asks, and returns it as a Deferred final attempt.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParserResultStateClosure21(
    private val services: Services,
    private val scope: CoroutineScope,
    private val arguments: List<Argument>
) : () -> Deferred<Attempt<String?>> {

    override fun invoke(): Deferred<Attempt<String?>> = resetSecurityPin()

    fun resetSecurityPin() : Deferred<Attempt<String?>> {
        // The parser and retry policy are resolved when resetSecurityPin is called, not when the
        // coroutine later runs.
        val parser = services.get(AmountParser::class,"resetSecurityPin")
        val retryPolicy = services.get("setup")
        // The Deferred stays idle until started or awaited, and every invoke makes a fresh one
        // that runs its own retry loop.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            var attempt: Attempt<String?>
            do {
                attempt = try {
                    Attempt(parser.resetSecurityPin(arguments))
                } catch (e: Exception) { Attempt(exception = e) }
            } while ( retryPolicy.shouldRetry(attempt) )
            attempt
        }
    }

}
