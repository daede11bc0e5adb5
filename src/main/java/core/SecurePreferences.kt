package core

import android.content.Context
import o.MainApplication

/**
 * What [SessionStore] keeps its values in: the app's secure preferences (o.SecurePreferences) in
 * the file "SessionPreferences", read and written under the names the store calls them by.
 */
class SecurePreferences(context: Context) {

    private val store = o.SecurePreferences.Factory.create(context, "SessionPreferences", false, false) { e ->
        (context.applicationContext as MainApplication).handleException(e)
    }

    fun getBytes(key: String): ByteArray = store.getBytes(key)

    fun getString(key: String, defValue: String?): String? = store.getString(key, defValue)

    fun getBoolean(key: String, defValue: Boolean): Boolean = store.getBoolean(key, defValue)

    fun contains(key: String): Boolean = store.contains(key)

    fun editor() = Editor(store.openEditor())

    /** Collects changes; [apply] writes them. */
    class Editor(private val editor: o.SecurePreferences.Editor) {
        fun storeBytes(key: String, value: ByteArray): Editor {
            editor.setValue(key, value)
            return this
        }

        fun storeString(key: String, value: String): Editor {
            editor.setString(key, value)
            return this
        }

        fun storeBoolean(key: String, value: Boolean): Editor {
            editor.setBoolean(key, value)
            return this
        }

        fun delete(key: String): Editor {
            editor.setValue(key, null)
            return this
        }

        fun apply() = editor.applyThen {}
    }
}
