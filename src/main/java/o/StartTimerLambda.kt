/*
 * Ignores its string argument and emits a default StartTimer state.
 */
package o

import kotlin.jvm.internal.Lambda

class StartTimerLambda(private val timer: TimerTask) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(s: String) = timer.state.emit(TimerTask.Companion.StartTimer())
}
