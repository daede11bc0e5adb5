/*
 * Checks onboarding credentials built from the stored entries, inside a Deferred that starts
 * lazily on the IO dispatcher. The parser for "checkOnboardingCredentials" and the "setup" retry
 * policy are made fresh per invoke. Each try's outcome, success or exception, is wrapped in an
 * Attempt and shown to the retry policy before the next try.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure6(
    private val factory: ParserFactory,
    private val scope: CoroutineScope,
    private val entries: List<Entry>
) : () -> Deferred<Attempt<CredentialsResult>> {

    override operator fun invoke(): Deferred<Attempt<CredentialsResult>> {
        val parser = factory.create<AmountParser>("checkOnboardingCredentials")
        val retryPolicy = factory.retryPolicy("setup")

        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var attempt: Attempt<CredentialsResult>
            // Repeat the call for as long as the retry policy asks for it.
            do {
                attempt = try {
                    // The entries list is read on every repetition, so a changed mutable list
                    // would be sent as it is at that moment.
                    val amount = parser.checkCredentials(entries)

                    Attempt<CredentialsResult>(value = amount)
                } catch (exception: Exception) {
                    // Any Exception from checkCredentials lands here; it is kept in the Attempt so
                    // shouldRetry can see it.
                    Attempt<CredentialsResult>(error = exception)
                }
            } while (retryPolicy.shouldRetry(attempt))

            // Awaiting yields this final Attempt even when it carries an error.
            attempt
        }
    }
}
