package o

import android.app.NotificationManager
import android.content.Context

object NotificationHandler {
    /** "clear_notifications": removes the app's notifications from the status bar. */
    fun handle(request: ActionRequest, context: Context) {
        if (request.action == "clear_notifications") {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancelAll()
        }
    }
}
