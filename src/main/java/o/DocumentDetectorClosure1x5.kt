/*
 * Runs the read call of the specifications looked up under the protected-action key on the IO
 * dispatcher as a lazily started Deferred. The call repeats while the setup policy asks for a
 * retry. invoke forwards to actionProtected, so the object works as a plain function.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class DocumentDetectorClosure1x5(
    private val client: Client,
    private val scope: CoroutineScope,
    private val name: String,
    private val items: List<Item>,
) : () -> Deferred<Outcome<PortraitScale>> {

    override operator fun invoke() = actionProtected()

    fun actionProtected(): Deferred<Outcome<PortraitScale>> {
        val specifications =
            client.lookup(DocumentSpecifications::class, "getActionProtected")
        val enabled = client.policy("setup")
        // LAZY start: the read begins only once the caller starts or awaits the returned Deferred,
        // and every actionProtected call builds a new one.
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY){
            var outcome: Outcome<PortraitScale>
            // Repeat the call for as long as the policy asks for a retry.
            do {
                // Exceptions are turned into an error Outcome, so the final result is either the
                // accepted data or the last error.
                outcome = try {
                    Outcome(specifications.read(name, items))
                } catch (e: Exception) {
                    Outcome(error = e)
                }
            } while (enabled.shouldRetry(outcome))
            outcome
        }
    }

}
