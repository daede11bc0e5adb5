/*
 * Wraps one confirmVerification call for a name and step list in a lazily started IO coroutine,
 * using an AmountParser and the "setup" retry policy from the container. Any Exception is caught
 * into an Attempt, so the Deferred yields the last attempt instead of failing.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ParserResultStateClosure10(
    private val container: Container,
    private val scope: CoroutineScope,
    private val name: String,
    private val steps: List<Step>
) : () -> Deferred<Attempt<ConfirmResult>> {
    override fun invoke() = createDeferred()

    fun createDeferred(): Deferred<Attempt<ConfirmResult>> {
        val parser = container[AmountParser::class, "confirmDigitalizationVerificationMethod"]
        val enabled = container.getRetryPolicy("setup")

        // Nothing runs until the Deferred is started or awaited, though the container lookups
        // above have already run.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            var offset: Attempt<ConfirmResult>
            // Repeats the call as long as the retry policy accepts the last attempt.
            do {
                offset = try {
                    Attempt(parser.confirmVerification(name, steps))
                } catch (e: Exception) {
                    Attempt(null, e)
                }
            } while (enabled.shouldRetry(offset))
            offset
        }
    }
}
