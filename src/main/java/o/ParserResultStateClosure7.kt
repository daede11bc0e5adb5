/*
 * Requests a challenge through a parser made for "getChallengeOnlyForToken", with no entries
 * passed in. The call runs in a lazy IO Deferred, is repeated while the "setup" retry policy asks,
 * and completes with an Attempt of Unit.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure7(
    private val factory: ParserFactory,
    private val scope: CoroutineScope
) : () -> Deferred<Attempt<Unit>> {

    override operator fun invoke(): Deferred<Attempt<Unit>> {
        val parser = factory.create<AmountParser>("getChallengeOnlyForToken")
        val retryPolicy = factory.retryPolicy("setup")

        // Starting lazily means the challenge request waits until start or await is called.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var attempt: Attempt<Unit>
            // Repeat the call for as long as the retry policy asks for it.
            do {
                attempt = try {
                    // getChallenge yields Unit here, so a success Attempt tells only that no
                    // exception was thrown.
                    val amount = parser.getChallenge()

                    Attempt<Unit>(value = amount)
                } catch (exception: Exception) {
                    Attempt<Unit>(error = exception)
                }
            } while (retryPolicy.shouldRetry(attempt))

            // This last attempt is the Deferred's value, whether it is a success or an error.
            attempt
        }
    }
}
