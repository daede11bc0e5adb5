/*
 * Holds a metadata request as a suspending block that takes a CoroutineScope and can serve as a
 * coroutine body. It repeats the metadata call while the retry policy asks for it.
 */
package o

import kotlinx.coroutines.CoroutineScope

internal class DocumentDetectorClosure1x7x2(
    private val specifications: DocumentSpecifications,
    private val name: String,
    private val items: List<Item>,
    private val enabled: RetryPolicy
) : suspend (CoroutineScope) -> Outcome<Any?> {

    /**
     * Exceptions become error Outcomes; the loop returns the first Outcome for which shouldRetry
     * is false.
     */
    override suspend fun invoke(scope: CoroutineScope): Outcome<Any?> {
        var outcome: Outcome<Any?>
        // Repeat the call for as long as the policy asks for a retry.
        do {
            outcome = try {
                Outcome(specifications.metadata(name, items))
            } catch (e: Exception) {
                Outcome(error = e)
            }
        } while (enabled.shouldRetry(outcome))
        return outcome
    }

}
