/*
 * Sends the stored entries to change user data through a parser made for "changeUserData", wrapped
 * in a lazy IO Deferred. The "setup" retry policy is created with the parser on each invoke and
 * read after every try. The first try is made only after the caller starts or awaits the Deferred.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure5(
    private val factory: ParserFactory,
    private val scope: CoroutineScope,
    private val entries: List<Entry>
) : () -> Deferred<Attempt<UserDataResult>> {

    override operator fun invoke(): Deferred<Attempt<UserDataResult>> {
        val parser = factory.create<AmountParser>("changeUserData")
        val retryPolicy = factory.retryPolicy("setup")

        // The async block captures the parser and the retry policy from this invoke, so a later
        // invoke gets new ones.
        return scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var attempt: Attempt<UserDataResult>
            // Repeat the call for as long as the retry policy asks for it.
            do {
                attempt = try {
                    val amount = parser.change(entries)

                    Attempt<UserDataResult>(value = amount)
                } catch (exception: Exception) {
                    Attempt<UserDataResult>(error = exception)
                }
            } while (retryPolicy.shouldRetry(attempt))

            // The Deferred completes with this attempt, holding a UserDataResult on success or the
            // last caught exception otherwise.
            attempt
        }
    }
}
