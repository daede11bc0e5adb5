package o

import androidx.fragment.app.FragmentManager

/** A screen that runs a confirmed request and takes its result or error. */
interface ResultActivity {
    fun handleResult(result: ResultPayload)

    fun showError(error: Exception)

    /** The error the screen handles itself (code 90004). */
    fun onKnownError()

    fun finish()

    fun getSupportFragmentManager(): FragmentManager
}
