/*
 * Runs the action call of the looked-up specifications on the IO dispatcher as a lazily started
 * Deferred, repeating it while the setup policy asks for a retry. invoke simply forwards to
 * action, so the object can be handed around as a plain function.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DocumentDetectorClosure1x3(
    private val client: Client,
    private val scope: CoroutineScope,
    private val name: String,
    private val items: List<Item>,
) : () -> Deferred<Outcome<PortraitScale>> {

    override operator fun invoke() = action()

    fun action(): Deferred<Outcome<PortraitScale>> {
        val specifications = client.lookup(DocumentSpecifications::class, "getAction")
        val enabled = client.policy("setup")
        // Work is deferred until start or await; each action call yields an independent Deferred.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY){
            var outcome: Outcome<PortraitScale>
            // Repeat the call for as long as the policy asks for a retry.
            do {
                // Any Exception becomes an error Outcome, so the policy can judge failures too;
                // the loop returns whichever Outcome ends the retries, success or error.
                outcome = try {
                    Outcome(specifications.action(name, items))
                } catch (e: Exception) {
                    Outcome(error = e)
                }
            } while (enabled.shouldRetry(outcome))
            outcome
        }
    }

}
