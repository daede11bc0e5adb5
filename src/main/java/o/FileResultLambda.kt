/*
 * Maps each OTP response to a screen state and emits it; a null mapping emits nothing.
 */
package o

import kotlin.jvm.internal.Lambda

class FileResultLambda(private val timer: TimerTask) : Lambda<Unit>(1), (OtpResponse) -> Unit {
    override fun invoke(response: OtpResponse) {
        OtpResponseMapper.toState(response, timer.repository, timer.otpAction, "AcSmsFragment")?.let {
            timer.state.emit(it)
        }
    }
}
