/*
 * Wraps, as a no-argument function, a lazily started IO job that sends the two strings and the
 * enrollments to a parser and returns its result or its exception as an Outcome. The setup service
 * decides after each attempt whether to send again.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure9(
    private val locator: ServiceLocator,
    private val scope: CoroutineScope,
    private val first: String,
    private val second: String,
    private val enrollments: List<Enrollment>
) : () -> Deferred<Outcome<String>> {
    override fun invoke() = confirm()

    fun confirm(): Deferred<Outcome<String>> {
        val parser = locator.getService(AmountParser::class, "confirmOnboardingPhone")
        val enabled = locator.getSetupService("setup")
        return scope.async(Dispatchers.IO, CoroutineStart.LAZY) {
            var offset: Outcome<String>
            // Repeats the request for as long as the setup service asks for a retry.
            do {
                // Any Exception is caught into the Outcome, so a failure reaches shouldRetry
                // rather than ending the job.
                offset = try {
                    Outcome(parser.execute(first, second, enrollments))
                } catch (e: Exception) {
                    Outcome<String>(error = e)
                }
            } while (enabled.shouldRetry(offset))
            offset
        }
    }
}
