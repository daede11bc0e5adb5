/*
 * Invoking it emits a fresh Loading state on the timer's state.
 */
package o

import kotlin.jvm.internal.Lambda

internal class TimerRestartLambda(private val timer: TimerTask) : Lambda<Unit>(0), () -> Unit {
    fun restart() = timer.state.emit(ScreenState.Loading())
    override fun invoke() = restart()
}
