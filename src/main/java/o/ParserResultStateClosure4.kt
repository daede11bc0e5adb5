/*
 * Produces, on each invoke, a lazily started IO Deferred that checks the stored entries through a
 * parser made for "checkOTPCode". The result is an Attempt holding either the OtpCheckResult or
 * the exception, after the "setup" retry policy stops repeating the check.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure4(
    private val factory: ParserFactory,
    private val scope: CoroutineScope,
    private val entries: List<Entry>
) : () -> Deferred<Attempt<OtpCheckResult>> {

    override operator fun invoke(): Deferred<Attempt<OtpCheckResult>> {
        val parser = factory.create<AmountParser>("checkOTPCode")
        val retryPolicy = factory.retryPolicy("setup")

        // The check runs only once the Deferred is started or awaited, and off the caller's thread
        // on Dispatchers.IO.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var attempt: Attempt<OtpCheckResult>
            // Repeat the call for as long as the retry policy asks for it.
            do {
                attempt = try {
                    val amount = parser.check(entries)

                    Attempt<OtpCheckResult>(value = amount)
                } catch (exception: Exception) {
                    // Catching here turns a failed check into a value that shouldRetry can inspect
                    // and that the loop can repeat.
                    Attempt<OtpCheckResult>(error = exception)
                }
            } while (retryPolicy.shouldRetry(attempt))

            // A failed final attempt is returned as data, so await does not rethrow this caught
            // exception.
            attempt
        }
    }
}
