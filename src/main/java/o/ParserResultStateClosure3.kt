/*
 * Wraps one "acceptSmartKeyConsent" send in a lazy Deferred on the IO dispatcher. Every invoke
 * makes its own parser and "setup" retry policy, so two Deferreds from one instance share only the
 * scope and the entries list.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure3(
    private val factory: ParserFactory,
    private val scope: CoroutineScope,
    private val entries: List<Entry>
) : () -> Deferred<Attempt<String>> {

    override operator fun invoke(): Deferred<Attempt<String>> {
        val parser = factory.create<AmountParser>("acceptSmartKeyConsent")
        val retryPolicy = factory.retryPolicy("setup")

        // LAZY start means nothing is sent when invoke returns; the caller must start or await the
        // Deferred.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var attempt: Attempt<String>
            // Repeat the call for as long as the retry policy asks for it.
            do {
                attempt = try {
                    val amount = parser.send(entries)

                    Attempt<String>(value = amount)
                } catch (exception: Exception) {
                    // A thrown exception becomes an error Attempt rather than ending the
                    // coroutine, so the retry policy judges failures as well as successes.
                    Attempt<String>(error = exception)
                }
            } while (retryPolicy.shouldRetry(attempt))

            // The last attempt made, either success or error, becomes the Deferred's value.
            attempt
        }
    }
}
