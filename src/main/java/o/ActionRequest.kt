package o

import android.content.Intent

/**
 * A request an activity is started with: its intent's action (a shortcut's or a notification's,
 * for example "changePinToken") and the values that came with it.
 */
class ActionRequest(val action: String, val itemList: List<KeyValue>? = null) {
    companion object {
        /** The request of the intent, if it names an action; its values are its "itemList" extra. */
        fun from(intent: Intent?): ActionRequest? {
            val action = intent?.action ?: return null
            @Suppress("DEPRECATION")
            return ActionRequest(action, intent.getParcelableArrayListExtra<KeyValue>("itemList"))
        }
    }
}
