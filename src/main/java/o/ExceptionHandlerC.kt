package o

import java.io.IOException

/**
 * Shows an error for the activity
 */
internal class ExceptionHandlerC(private val activity: BaseActivity) : (Exception) -> Unit {
    override fun invoke(p1: Exception) {
        handle(p1)
    }

    /**
     * Shows the error; an error caused by an IOException is shown as an [AppException] with code 7
     */
    internal fun handle(e: Exception) {
        ErrorDrawable.show(ErrorDrawable.DEFAULT, activity,
            if (e.cause is IOException) {
                // Code 7 replaces the original exception but keeps its message.
                AppException(7, e.message)
            } else {
                e
            })
    }
}
