package o

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.AEScreenGenerateCode
import org.joda.time.DateTime
import org.joda.time.Duration

// The generate-code screen (o.DevelopmentPlatformProvider) under the names its fragment reads:
// its definition, the listener its factory is given, and the definition's toolbar, code message
// and the action run when the code expires.
typealias StateWrapper = AEScreenGenerateCode
typealias ScreenArgs = ScreenListener

val StateWrapper.toolbarData: ToolbarTemplate?
    get() = toolbarTemplate

val StateWrapper.template: ResponseModel?
    get() = contentTemplate

val StateWrapper.action: ActionResult
    get() = postExpiredAction

// The code's expiry as joda-time instants, the time left as a joda-time duration.
typealias ItfCode = DateTime
typealias QuietZone = Duration

val QuietZone.value: Long
    get() = millis

/** The app's local broadcasts (LocalBroadcastManager) as the screens register for them. */
class BroadcastHub private constructor(private val manager: LocalBroadcastManager) {
    fun register(receiver: BroadcastReceiver, filter: IntentFilter) = manager.registerReceiver(receiver, filter)

    fun unregister(receiver: BroadcastReceiver) = manager.unregisterReceiver(receiver)

    companion object {
        fun get(context: Context) = BroadcastHub(LocalBroadcastManager.getInstance(context))
    }
}

/** Shows an image model in a view through the app's image engine (`BindingAdapters.setImage`). */
class Previewer private constructor() {
    fun request(image: EngineOptions?) = Request(image)

    class Request(private val image: EngineOptions?) {
        // The placeholder is not drawn.
        fun show(view: View, placeholder: Any?) = BindingAdapters.setImage(view, image, null, placeholder, null)
    }

    companion object {
        fun get(context: Context) = Previewer()
    }
}

// The session's inactivity timer, which a screen starts when it opens.
typealias SessionController = InactivityTimer
