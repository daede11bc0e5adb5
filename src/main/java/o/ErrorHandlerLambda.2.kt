package o

import kotlin.jvm.internal.Lambda

class ErrorHandlerLambda(private val timer: TimerTask) : Lambda<Unit>(1), (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // Cancel is emitted before Failure so the running timer stops first.
        timer.state.emit(TimerTask.Companion.Cancel)
        // The failure state carries a retry that restarts the screen
        timer.state.emit(ScreenState.Failure(e, TimerRestartLambda(timer)))
    }
}
