package o

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import hr.telleza.android.jimba.mUCI.si.R

/**
 * Asks the user to confirm the request a push message brought; on confirmation it runs the
 * confirmed step, whose failure goes to onError. Recreated without its step, it closes.
 */
class JourneyWidget : DialogFragment() {
    private var config: JourneyConfig? = null
    private var onConfirm: ((Unit) -> Unit)? = null
    var onError: ((Exception) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val confirm = onConfirm
        if (confirm == null) {
            dismissAllowingStateLoss()
        }
        return AlertDialog.Builder(requireContext())
            .setTitle(config?.title)
            .setMessage(R.string.login_push_confirm_description)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                try {
                    confirm?.invoke(Unit)
                } catch (e: Exception) {
                    onError?.invoke(e)
                }
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    fun show(fragmentManager: FragmentManager) {
        show(fragmentManager, "JourneyWidget")
    }

    companion object {
        @JvmStatic
        fun create(config: JourneyConfig, onConfirm: (Unit) -> Unit): JourneyWidget =
            JourneyWidget().also {
                it.config = config
                it.onConfirm = onConfirm
            }
    }
}

/** What the confirmation shows: the app's name as its title. */
class JourneyConfig(val title: String) {
    companion object {
        @JvmStatic
        fun from(application: MainApplication): JourneyConfig = JourneyConfig(application.appName())
    }
}
