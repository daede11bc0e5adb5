/*
 * Each call builds a new parser for "sendOTPCode" and the "setup" retry policy, and hands both
 * with the stored entries to a ParserResultStateClosure22x5 that serves as the body of an IO
 * coroutine.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

internal class ParserResultStateClosure22(
    private val factory: ParserFactory,
    private val scope: CoroutineScope,
    private val entries: List<Entry>
) : () -> Deferred<Attempt<String>> {

    override operator fun invoke(): Deferred<Attempt<String>> {
        val parser = factory.create<AmountParser>("sendOTPCode")
        val retryPolicy = factory.retryPolicy("setup")

        // Because the start mode is LAZY, the body waits until the returned Deferred is started or
        // awaited, and each invoke gives a separate Deferred.
        return scope.async(
            Dispatchers.IO,
            CoroutineStart.LAZY,
            ParserResultStateClosure22x5(parser, entries, retryPolicy)
        )
    }
}
