/*
 * Handles incoming push messages and new push tokens. onMessageReceived copies the message data
 * into a Bundle and may drop the message when its download id hash matches neither stored download
 * id. A SECTION field then claims the message for a notification. Without one, a matching mCash
 * message produces a notification, a broadcast and a tracking event, and any other message is
 * routed by its type field to fast-check widget data or IP invalidation. onNewToken saves each
 * token and reports it to the server when push is enabled and updates are allowed.
 */
package o

import android.content.Context
import app.FeatureFlags
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import hr.telleza.android.muci.ui.appwidget.FastCheckWidget
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.Serializable
import java.lang.reflect.Method

/**
 * Both overrides are final, so subclasses of this open class cannot replace the message or token
 * handling.
 */
open class PushMessageHandler : PushMessagingService() {
    /**
     * Returns at the first route that applies. A message with no SECTION, no mCash match and no
     * known type changes nothing.
     */
    final override fun onMessageReceived(message: PushMessage) {
        val z: Boolean
        super.onMessageReceived(message)
        message.getData()
        val context = applicationContext
        val data: Map<String, String> = message.getData()
        val bundle = Bundle()
        // Copies every entry into the Bundle, picking the put call by the value's runtime type. A
        // value of none of the listed types throws IllegalStateException and ends the handling.
        for (entry in data.entries) {
            val key = entry.key
            val value: Any = entry.value
            if (value is String) {
                bundle.putString(key, value)
            } else if (value is Int) {
                bundle.putInt(key, value)
            } else if (value is Short) {
                bundle.putShort(key, value)
            } else if (value is Long) {
                bundle.putLong(key, value)
            } else if (value is Byte) {
                bundle.putByte(key, value)
            } else if (value is ByteArray) {
                bundle.putByteArray(key, value)
            } else if (value is Char) {
                bundle.putChar(key, value)
            } else if (value is CharArray) {
                bundle.putCharArray(key, value)
            } else if (value is CharSequence) {
                bundle.putCharSequence(key, value)
            } else if (value is Float) {
                bundle.putFloat(key, value)
            } else if (value is Bundle) {
                bundle.putBundle(key, value)
            } else if (value is Parcelable) {
                bundle.putParcelable(key, value)
            } else if (value is Serializable) {
                bundle.putSerializable(key, value)
            } else {
                throw IllegalStateException("Can't put " + value.javaClass.canonicalName + " to bundle.")
            }
        }
        // Ignore messages whose download id hash matches neither stored download id.
        if (FeatureFlags.isDownloadIdCheckEnabled()) {
            // The key is matched ignoring case, and the first matching key the iterator reaches is
            // used.
            val keySet: Set<String> = bundle.keySet()
            var str: String? = null
            val iterator = keySet.iterator()
            while (true) {
                if (iterator.hasNext()) {
                    val next = iterator.next()
                    if (next.equals("DOWNLOADIDHASH", ignoreCase = true)) {
                        str = next
                        break
                    }
                } else {
                    break
                }
            }
            val string = if (str != null) bundle.getString(str) as String else null
            // Without the hash key the message passes. Otherwise the ids from getDownloadId(true)
            // and getDownloadId(false) are hashed, and the message is dropped unless one of the
            // hashes equals the received value. For example, stored hashes h1 and null let a
            // received h1 through, while a received h2 returns here.
            if (string != null) {
                val string2 = (context.applicationContext as MainApplication).getDownloadId(true)
                val downloadIdHash = if (string2 == null) null else PushNotificationHelper.hashDownloadId(string2)
                val string3 = (context.applicationContext as MainApplication).getDownloadId(false)
                val downloadIdHash2 = if (string3 == null) null else PushNotificationHelper.hashDownloadId(string3)
                if (downloadIdHash != string && downloadIdHash2 != string) {
                    return
                }
            }
        }
        // A SECTION value claims the message: it gets a fresh notification id, and z stops the
        // later routes from running.
        val string4 = bundle.getString("SECTION")
        if (string4 != null) {
            val notificationId = NotificationIds.nextNotificationId()
            // The notification id is registered against the section name only for authorize3ds,
            // and only when its flag is on.
            if (string4.equals("authorize3ds", ignoreCase = true) && FeatureFlags.isAuthorize3dsEnabled()) {
                (context.applicationContext as MainApplication).getNotificationRegistry().register(notificationId, string4)
            }
            val contentIntent = PushNotificationHelper.createContentIntent(context, bundle, string4, notificationId)
            // An ip_account section also invalidates the IP account before the notification is
            // shown.
            if (string4.equals("ip_account", ignoreCase = true)) {
                PushNotificationHelper.invalidateIpAccount(context)
            }
            PushNotificationHelper.showNotification(context, string4, bundle, notificationId, contentIntent)
            z = true
        } else {
            z = false
        }
        if (z) {
            return
        }
        // Takes the type route unless the bundle contains mCashKey and its mCashSection value
        // equals mCashValue ignoring case. Only that match falls through to the mCash handling
        // below.
        if (!bundle.containsKey(PushNotificationHelper.mCashKey) || !PushNotificationHelper.mCashValue.equals(bundle.getString(PushNotificationHelper.mCashSection), ignoreCase = true)) {
            val string5 = bundle.getString("type")
            if (string5 != null) {
                // Types are compared exactly and with case. FAST_CHECK stores widget data,
                // IP_INVALIDATE invalidates the IP account, and any other type, or a missing type,
                // is ignored.
                if (string5 == "FAST_CHECK") {
                    val decode = Base64.decode(bundle.getString("payload"), 0)
                    // The fast-check store and its payload transform are resolved reflectively.
                    val instance = (ClassResolver.loadClass(TextUtils.lastIndexOf("", '0') + 50,
                            (View.MeasureSpec.getMode(0) + 40765).toChar(),
                            (ViewConfiguration.getJumpTapTimeout() shr 16) + 6099) as Class<*>).getField("INSTANCE")
                            .get(null)
                    // Calls write(context, "FAST_CHECK_WIDGET_KEY") on the singleton read from the
                    // INSTANCE field, and the result becomes the store.
                    val store: Any? = try {
                        val args = arrayOfNulls<Any>(2)
                        args[1] = "FAST_CHECK_WIDGET_KEY"
                        args[0] = context
                        // The Method is looked up once and kept in methodCache under a fixed key,
                        // so later messages skip loading the class and calling getMethod.
                        var method: Any? = ClassResolver.methodCache.get(-1281807790)
                        if (method == null) {
                            val first = (ViewConfiguration.getEdgeSlop() shr 16) + 49
                            val second = (40765 - Color.blue(0)).toChar()
                            val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                            method = (ClassResolver.loadClass(first, second,
                                    (if (packedPositionForChild < 0L) -1 else if (packedPositionForChild == 0L) 0 else 1)
                                    + 6100) as Class<*>).getMethod("write", Context::class.java, String::class.java)
                            ClassResolver.methodCache.put(-1281807790, method)
                        }
                        (method as Method).invoke(instance, *args)
                    } catch (e: Throwable) {
                        // Reflection wraps thrown exceptions in InvocationTargetException, so the
                        // cause is rethrown to surface the original error.
                        val cause = e.cause
                        if (cause != null) {
                            throw cause
                        }
                        throw e
                    }
                    // A null store leaves the saved data and the widget unchanged.
                    if (store != null) {
                        // decodeString fills one-element arrays with the class name and the method
                        // name. That method takes the decoded payload bytes and returns the bytes
                        // that are saved.
                        val decrypted: ByteArray = try {
                            val args = arrayOf<Any?>(decode)
                            val b = (-PushNotificationHelper.decodeTable[4]).toByte()
                            val b1 = b
                            val className = arrayOfNulls<Any>(1)
                            PushNotificationHelper.decodeString(b, b1, b1, className)
                            val storeClass = Class.forName(className[0] as String)
                            val b2 = (PushNotificationHelper.decodeTable[4] + 1).toByte()
                            val b3 = b2
                            val methodName = arrayOfNulls<Any>(1)
                            PushNotificationHelper.decodeString(b2, b3, b3, methodName)
                            storeClass.getMethod(methodName[0] as String, ByteArray::class.java).invoke(store, *args) as ByteArray
                        } catch (e: Throwable) {
                            val cause = e.cause
                            if (cause != null) {
                                throw cause
                            }
                            throw e
                        }
                        // Saves the result as UTF-8 text under FAST_CHECK_DATA using apply, which
                        // writes asynchronously, and then asks the widget to refresh.
                        val editor = MainApplication.from(context).getPreferences().edit()
                        editor.putString("FAST_CHECK_DATA", String(decrypted, Charsets.UTF_8)).apply()
                        FastCheckWidget.requestUpdate(context)
                        return
                    }
                    return
                } else if (string5 == "IP_INVALIDATE") {
                    PushNotificationHelper.invalidateIpAccount(context)
                    return
                } else {
                    return
                }
            } else {
                return
            }
        }
        // Reached only by a matching mCash message, which is shown under the mCash section name,
        // broadcast locally as MCASH_WITHDRAWAL and tracked as a used result.
        val str2 = PushNotificationHelper.mCashSection
        val notificationId2 = NotificationIds.nextNotificationId()
        PushNotificationHelper.showNotification(context, str2, bundle, notificationId2, PushNotificationHelper.createContentIntent(context, bundle, str2, notificationId2))
        val intent = Intent("hr.telleza.android.ae.core.AE_BROADCAST_INTENT")
        intent.putExtra("BROADCAST_TYPE", "MCASH_WITHDRAWAL")
        LocalBroadcaster.getInstance(context).sendBroadcast(intent)
        EventTracker.track(EventTracker.DEFAULT, context, "crmb.mCash.result", listOf(RequestParam("crmb.mCash.status", "used"), RequestParam("crmb.mCash.result", "1")))
    }

    /**
     * The token is saved before any check, so it is kept even when push is disabled. The server
     * update needs both isPushEnabled(true) and isPushUpdateAllowed.
     */
    final override fun onNewToken(str: String) {
        super.onNewToken(str)
        PushNotificationHelper.saveToken(applicationContext, str)
        val z2 = MainApplication.from(applicationContext).isPushEnabled(true)
        val z = PushNotificationHelper.isPushUpdateAllowed(applicationContext)
        if (z && z2) {
            val params = listOf(RequestParam("common/pushHandle", str), RequestParam("common/serviceType", "service/banking"))
            // GlobalScope ties the coroutine to no lifecycle, so it keeps running after this
            // callback returns. await suspends until the pushUpdate action completes, and its
            // result is discarded.
            GlobalScope.launch(Dispatchers.Main) {
                (RemoteActions.execute(applicationContext as ClientProvider, "action/pushUpdate", params).invoke() as Deferred<*>).await()
            }
        }
    }
}
