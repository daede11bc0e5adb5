/*
 * Wraps, as a no-argument function, the creation of a lazily started IO job that passes the
 * enrollments, a parser and the setup service to ParserResultStateClosure8x1.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure8(
    private val locator: ServiceLocator,
    private val scope: CoroutineScope,
    private val enrollments: List<Enrollment>
) : () -> Deferred<Outcome<String>> {
    override fun invoke() = delete()

    fun delete(): Deferred<Outcome<String>> {
        val parser = locator.getService(AmountParser::class, "deleteEnrollments")
        val enabled = locator.getSetupService("setup")
        // Because the start mode is LAZY, nothing runs until the returned Deferred is started or
        // awaited.
        return scope.async(
            Dispatchers.IO,
            CoroutineStart.LAZY,
            ParserResultStateClosure8x1(parser, enrollments, enabled)
        )
    }
}
