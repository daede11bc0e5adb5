/*
 * Requests a code for the Otp action's id; throws if otpAction is null.
 */
package o

suspend fun TimerTask.timerStartFromAction() =
	repository.requestCode(otpAction!!.actionId, ViewModelScopes.scopeOf(this))
