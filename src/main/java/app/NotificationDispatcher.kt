package app

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import core.AppComponentHolder

/**
 * A notification opened while the user is logged in: app.LauncherActivity hands its intent on (the
 * "NOTIFICATION_INTENT" local broadcast, with the message's values) to the screen in front, whose
 * receiver opens the app's main activity with them, as the notification opens it outside a session
 * (o.PushNotificationHelper.createContentIntent; a reading chosen here).
 */
object NotificationDispatcher {
    class Receiver(private val context: Context, private val activity: Activity) : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            val main = (this.context.applicationContext as AppComponentHolder).appComponent().mainActivityClass()
            activity.startActivity(Intent(activity, main).putExtras(intent).setData(intent.data))
        }
    }
}
