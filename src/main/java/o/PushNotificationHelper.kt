package o

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import common.AppSettings
import hr.telleza.android.jimba.mUCI.si.R
import java.security.MessageDigest

/**
 * Shows push messages as notifications and keeps the push token.
 */
object PushNotificationHelper {
    private const val CHANNEL_ID = "push"
    private const val PUSH_TOKEN = "PUSH_TOKEN"

    /** A message carrying this key whose [mCashSection] value is [mCashValue] reports an mCash withdrawal. */
    const val mCashKey = "mCash"
    const val mCashSection = "mCashStatus"
    const val mCashValue = "used"

    /**
     * Table of the hidden names the fast-check payload is decrypted with. This build holds no such
     * table and no decoder for it.
     */
    @JvmField
    val decodeTable = ByteArray(0)

    @JvmStatic
    fun decodeString(length: Byte, offset: Byte, start: Byte, result: Array<Any?>): Unit =
        throw UnsupportedOperationException("hidden names are not decoded in this build")

    /** The form a download id takes in messages: SHA-256 of its UTF-8 bytes, lowercase hex. */
    @JvmStatic
    fun hashDownloadId(downloadId: String): String =
        MessageDigest.getInstance("SHA-256").digest(downloadId.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }

    /** Opens the app's main screen with the message's values, its section and notification id. */
    @JvmStatic
    fun createContentIntent(context: Context, data: Bundle, section: String, notificationId: Int): PendingIntent {
        val intent = Intent(context, MainApplication.from(context).appComponent().mainActivityClass())
            .putExtras(data)
            .putExtra("SECTION", section)
            .putExtra("NOTIFICATION_ID", notificationId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    /** Forgets the instant-payment account kept on the device; it is fetched again when needed. */
    @JvmStatic
    fun invalidateIpAccount(context: Context) {
        MainApplication.from(context).getPreferences().edit().remove("IP_ACCOUNT").apply()
    }

    /** Shows the message's title and body; the section names the notification's group. */
    @JvmStatic
    fun showNotification(context: Context, section: String, data: Bundle, notificationId: Int, contentIntent: PendingIntent) {
        val manager = context.getSystemService(NotificationManager::class.java)
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID,
                context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_HIGH))
        }
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(data.getString("title") ?: MainApplication.from(context).appName())
            .setContentText(data.getString("body"))
            .setStyle(NotificationCompat.BigTextStyle().bigText(data.getString("body")))
            .setGroup(section)
            .setAutoCancel(true)
            .setContentIntent(contentIntent)
            .build()
        manager.notify(notificationId, notification)
    }

    @JvmStatic
    fun saveToken(context: Context, token: String) {
        MainApplication.from(context).getPreferences().edit().putString(PUSH_TOKEN, token).apply()
    }

    /** Only an activated app has a push registration on the server to update. */
    @JvmStatic
    fun isPushUpdateAllowed(context: Context): Boolean = AppSettings(context).preferences.isActivated()
}
