/*
 * Shows an indeterminate, non-cancelable progress dialog while one deferred server call runs on
 * the main scope, then dismisses it and hands the outcome on. write stores the call and the result
 * callback, show adds the fragment, and onStart launches the call once; onDestroy cancels the
 * scope and any running call with it.
 */
package o

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * A progress dialog that runs one server call while it shows; the call's value goes to the result
 * callback, its error to onError. Recreated without its call (after process death), it closes.
 */
class TaskDialog<T> : DialogFragment() {
    private var task: (() -> Deferred<CallResult<T>>)? = null
    private var onResult: ((T?) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null
    private val scope = MainScope()
    private var job: Job? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        @Suppress("DEPRECATION")
        return ProgressDialog(requireContext()).apply { isIndeterminate = true }
    }

    override fun onStart() {
        super.onStart()
        // The call lives only in memory, so a dialog restored by the fragment manager has none and
        // closes at once.
        val call = task ?: return dismissAllowingStateLoss()
        // onStart runs again after every stop, so an existing job keeps the call from starting
        // twice.
        if (job != null) return
        job = scope.launch {
            // A thrown exception and a CallResult.Error both end in onError, with the dialog
            // already dismissed; an Error without an exception reports a bare
            // IllegalStateException.
            val result = try {
                call().await()
            } catch (e: Exception) {
                dismissAllowingStateLoss()
                onError?.invoke(e)
                return@launch
            }
            dismissAllowingStateLoss()
            when (result) {
                is CallResult.Success -> onResult?.invoke(result.methodResult)
                is CallResult.Error -> onError?.invoke(result.exception ?: IllegalStateException())
            }
        }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "TaskDialog")
    }

    companion object {
        @JvmStatic
        fun <T> write(task: () -> Deferred<CallResult<T>>, onResult: (T?) -> Unit): TaskDialog<T> =
            TaskDialog<T>().also {
                it.task = task
                it.onResult = onResult
            }
    }
}
