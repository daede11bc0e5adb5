/*
 * Shares its Otp action and repository with the lambdas and adds StartTimer (default 20000 ms),
 * Cancel and Idle states.
 */
package o

class TimerTask(internal val otpAction: Action.Otp?, internal val repository: OtpRepository) : StateViewModel() {

    var started = false

    companion object {
        data class StartTimer(val millis: Long = 20000L) : ScreenState()
        object Cancel : ScreenState()
        object Idle : ScreenState()
    }
}
