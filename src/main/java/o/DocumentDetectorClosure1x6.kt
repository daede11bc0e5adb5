/*
 * Runs the manageScreens call of the specifications looked up under the public screen-manager key
 * on the IO dispatcher as a lazily started Deferred yielding an XRange. The call repeats while the
 * setup policy asks for a retry. invoke forwards to screenManager.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DocumentDetectorClosure1x6(
    private val client: Client,
    private val scope: CoroutineScope,
    private val name: String,
    private val items: List<Item>,
) : () -> Deferred<Outcome<XRange>> {

    override operator fun invoke() = screenManager()

    fun screenManager(): Deferred<Outcome<XRange>> {
        val specifications =
            client.lookup(DocumentSpecifications::class, "getScreenManagerPublic")
        val enabled = client.policy("setup")
        // Lazily started: the request begins on start or await, and each screenManager call
        // creates another Deferred.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            var outcome: Outcome<XRange>
            // Repeat the call for as long as the policy asks for a retry.
            do {
                // A failure is wrapped as an error Outcome, so the policy sees it and the loop
                // ends with the last Outcome it accepts.
                outcome = try {
                    Outcome(specifications.manageScreens(name, items))
                } catch (e: Exception) {
                    Outcome(error = e)
                }
            } while (enabled.shouldRetry(outcome))
            outcome
        }
    }

}
