package app

import android.content.Context
import android.content.DialogInterface

/**
 * Base class for a dialog that is built from a parameter of type
 * [CREATION_PARAMETERS_TYPE] and offers up to three options. Choosing an
 * option may notify the user and then runs the option's callback.
 */
internal abstract class OptionsDialog<CREATION_PARAMETERS_TYPE>(private val context: Context) {
    /**
     * Builds and shows a non-cancelable dialog for [param], with a title,
     * a message and the options returned by [buildGroup].
     */
    fun show(param: CREATION_PARAMETERS_TYPE) {
        val builder = MessageDialog.Builder(context).apply {
            params.title = titleFor(param)
            params.message = messageFor(param)
            // The group is built once per show, so each button's label and listener come from the
            // same Option.
            val options = buildGroup(param)
            // The primary option is always the positive button; secondary maps to negative and
            // tertiary to neutral.
            params.positiveText = options.primary.name
            params.positiveListener = DialogInterface.OnClickListener { _, _ -> invokeOption(options.primary) }
            // A null secondary leaves the negative button without text or listener.
            options.secondary?.let {
                params.negativeText = it.name
                params.negativeListener = DialogInterface.OnClickListener { _, _ -> invokeOption(it) }
            }
            // A null tertiary leaves the neutral button without text or listener.
            options.tertiary?.let {
                params.neutralText = it.name
                params.neutralListener = DialogInterface.OnClickListener { _, _ -> invokeOption(it) }
            }
            // Back press and outside taps cannot dismiss the dialog, so it closes only through one
            // of the buttons.
            params.cancelable = false
        }
        builder.create().show()
    }

    private fun invokeOption(option: Option) {
        // The notification is shown only when the option's id has a non-null title; messageFor(id)
        // is called only in that case.
        titleFor(option.id)?.let { title ->
            UserNotifier.notifyUser(context, title, messageFor(option.id))
        }
        // An option with a null callback only triggers the notification, if any, and then does
        // nothing more.
        option.callback?.invoke()
    }

    /**
     * Builds a group of [Option] from the provided parameter [param].
     */
    protected abstract fun buildGroup(param: CREATION_PARAMETERS_TYPE): Group

    /**
     * Returns a title string of a dialog based on a parameter [param].
     */
    protected abstract fun titleFor(param: CREATION_PARAMETERS_TYPE): String

    /**
     * Returns the title of the user notification for the option [id],
     * or null when no notification is shown.
     */
    protected abstract fun titleFor(id: Int): String?

    /**
     * Returns a message string of a dialog based on a parameter [param].
     */
    protected abstract fun messageFor(param: CREATION_PARAMETERS_TYPE): String

    /**
     * Returns a notification message based on the id [id].
     */
    protected abstract fun messageFor(id: Int): String

    internal data class Group(
        val primary: Option,
        val secondary: Option? = null,
        val tertiary: Option? = null
    ) {
        override fun toString(): String =
            "IconCompatParcelizer(MediaBrowserCompat\$CustomActionResultReceiver=$primary, write=$secondary, IconCompatParcelizer=$tertiary)"
    }

    /**
     * A dialog option definition.
     */
    internal data class Option(
        val id: Int,
        val name: String,
        val callback: (() -> Unit)?
    )
}
