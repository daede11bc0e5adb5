/*
 * Passes the string to repository.sendCode with ViewModelScopes.scopeOf for this task.
 */
package o

suspend fun TimerTask.timerStartWithString(string: String) =
	repository.sendCode(string, ViewModelScopes.scopeOf(this))
