/*
 * Runs the search call of the specifications looked up under the signed-action key on the IO
 * dispatcher as a lazily started Deferred. The call repeats while the setup policy asks for a
 * retry. invoke forwards to actionSigned, so callers can treat the object as a plain function.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DocumentDetectorClosure1x4(
    private val client: Client,
    private val scope: CoroutineScope,
    private val name: String,
    private val items: List<Item>,
) : () -> Deferred<Outcome<PortraitScale>> {

    override operator fun invoke() = actionSigned()

    fun actionSigned(): Deferred<Outcome<PortraitScale>> {
        val specifications = client.lookup(DocumentSpecifications::class, "getActionSigned")
        val enabled = client.policy("setup")
        // Nothing runs until start or await; specifications and policy were already fixed when
        // actionSigned was called.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY){
            var outcome: Outcome<PortraitScale>
            // Repeat the call for as long as the policy asks for a retry.
            do {
                // A thrown Exception is stored as an error Outcome rather than escaping, so
                // shouldRetry decides whether to try again or hand that error back.
                outcome = try {
                    Outcome(specifications.search(name, items))
                } catch (e: Exception) {
                    Outcome(error = e)
                }
            } while (enabled.shouldRetry(outcome))
            outcome
        }
    }

}
