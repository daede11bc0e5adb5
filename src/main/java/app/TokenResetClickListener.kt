/*
 * Dialog click handler that resets the token through the application object and announces the
 * change with a local tokenStatusChanged broadcast. It then starts LaunchActivity with the nto
 * extra set and finally runs the optional callback. The dialog and the pressed button are not
 * consulted.
 */
package app

import o.MainApplication
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent

class TokenResetClickListener(
    private val activity: Activity,
    private val callback: (() -> Unit)?,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int,
    ) {
        // Both casts below require the application object to be a MainApplication, or they throw
        // ClassCastException.
        val context: Context = activity
        (context.applicationContext as MainApplication).resetToken()

        LocalBroadcaster.from(context).send(
            Intent(
                "tokenStatusChanged"
            )
        )

        context.startActivity(
            LaunchActivity.createIntent(
                context = context,
                autoEnroll = (context.applicationContext as MainApplication).shouldAutoEnroll(),
            ).putExtra(
                "nto",
                true,
            ),
        )

        callback?.invoke(
        )
    }
}
