/*
 * Fires a one-shot timeout, which sends a local broadcast with the given action and calls the
 * listener. It fires when the screen turns back on more than timeoutMillis after startTime, or
 * when the handler receives any message. The receiver, the handler and fire all lock on the
 * instance, so the fired flag is checked and set atomically.
 */
package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Message
import android.os.SystemClock
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class ScreenIdleTimer(
  context: Context,
  val timeoutMillis: Long,
  private val action: String,
  private val listener: Listener?
) {
  /**
   * -1 turns off the screen-on check. Example with a timeout of 5000: a startTime of 1000 and a
   * screen-on at 7000 fires, since 7000 > 6000, while a screen-on at 5500 does not.
   */
  var startTime = SystemClock.elapsedRealtime()
  var handler: Handler
  var fired = false

  private val context: Context = context.applicationContext
  private val receiver: BroadcastReceiver
  // set while the screen is off
  private var screenOn = false

  init {
    // Handler() binds to the Looper of the thread that builds this object.
    val handlerThread = object : Handler() {
      override fun handleMessage(msg: Message) {
        synchronized(this@ScreenIdleTimer) { fire() }
      }
    }
    handler = handlerThread

    receiver = object : BroadcastReceiver() {
      override fun onReceive(context: Context, intent: Intent) {
        synchronized(this@ScreenIdleTimer) {
          if (intent.action == Intent.ACTION_SCREEN_OFF) {
            screenOn = true
          } else if (intent.action == Intent.ACTION_SCREEN_ON && screenOn) {
            screenOn = false

            val now = SystemClock.elapsedRealtime()
            if (startTime != -1L && now > startTime + timeoutMillis) {
              fire()
            }
          }
        }
      }
    }

    val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
    filter.addAction(Intent.ACTION_SCREEN_ON)
    this.context.registerReceiver(receiver, filter)
  }

  protected fun fire() {
    synchronized(this) {
      // Later calls do nothing once fired is set, so both the broadcast and onTimeout happen at
      // most once.
      if (!fired) {
        fired = true
        LocalBroadcastManager.getInstance(context)
          .sendBroadcast(Intent(action))
        listener?.onTimeout()
      }
    }
  }

  companion object

  interface Listener {
    fun onTimeout()
  }
}
