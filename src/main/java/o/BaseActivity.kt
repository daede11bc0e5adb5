package o

import android.content.Context
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities: they run in the language the user chose.
 */
open class BaseActivity : AppCompatActivity() {
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext((newBase.applicationContext as? MainApplication)?.localized(newBase) ?: newBase)
    }

    /** Shows the error to the user; with [log] it is also reported. */
    open fun handleError(e: Exception, log: Boolean) {
        if (log) ErrorReporter.report(e)
        ErrorHandler.handleError(this, e)
    }

    companion object {
        /** Reports the error and shows it in the activity. */
        @JvmStatic
        fun reportError(activity: BaseActivity, e: Exception) = activity.handleError(e, true)
    }
}
