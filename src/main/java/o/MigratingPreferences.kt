/*
 * Wraps a SecurePreferences delegate and, when constructed, moves data from a plain
 * SharedPreferences obtained from provider into it. The provider is called only while the delegate
 * lacks the MSPMoved flag, so once the flag is stored later instances skip the copy. After
 * construction every SharedPreferences and SecurePreferences call is forwarded to the delegate
 * unchanged. The copy runs inside init, so constructing this class reads the old store before any
 * of the delegating methods can be used.
 */
package o

import android.content.SharedPreferences

class MigratingPreferences(private val delegate: SecurePreferences, provider: () -> SharedPreferences): SecurePreferences {
    init {
        // Copies the old preferences into the delegate once, then clears them
        if (!delegate.getBoolean("MSPMoved", false)) {
            val oldData = provider()
            val newData = delegate.openEditor()
            val allData = oldData.all
            // Each entry is copied according to its runtime type, in the order tested below. Null
            // values and values that match none of the types are left out without any error.
            for ((key, value) in allData) {
                if (value is Boolean) {
                    newData.setBoolean(key, value)
                    } else {
                        if (value is Int) {
                            newData.setInt(key, value)
                            } else {
                                if (value is Long) {
                                    newData.setLong(key, value)
                                    } else {
                                        if (value is Float) {
                                            newData.setFloat(key, value)
                                            } else {
                                                if (value is String) {
                                                    newData.setString(key, value)
                                                    } else {
                                                        if (value is MutableSet<*>) {
                                                            // The cast is unchecked, so the set's element types
                                                            // are not verified at this point.
                                                            newData.setStringSet(key, value as MutableSet<String>)
                                                            } else {
                                                                if (value is EncryptedValue) {
                                                                    // Values already wrapped as EncryptedValue are
                                                                    // stored in their unwrapped form through setValue
                                                                    // rather than wrapped again.
                                                                    newData.setValue(key, value.unwrap())
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            }
                                        // The MSPMoved flag goes into the same editor as the
                                        // copied data, and clearing the old store is handed to
                                        // applyThen with that edit. If the flag were missing,
                                        // every new instance would call the provider and copy the
                                        // data again.
                                        newData.setBoolean("MSPMoved", true).applyThen(ClearPreferencesAction(oldData))
                                        }
                                    }
    override fun contains(key: String): Boolean = delegate.contains(key)
    /**
     * The delegate's editor is cast to SharedPreferences.Editor, so openEditor must return an
     * object implementing that interface, or a ClassCastException is thrown.
     */
    override fun edit(): SharedPreferences.Editor = delegate.openEditor() as SharedPreferences.Editor
    override fun getAll(): Map<String, *> = delegate.getAll()
    override fun getBoolean(key: String, defValue: Boolean): Boolean = delegate.getBoolean(key, defValue)
    override fun getFloat(key: String, defValue: Float): Float = delegate.getFloat(key, defValue)
    override fun getInt(key: String, defValue: Int): Int = delegate.getInt(key, defValue)
    override fun getLong(key: String, defValue: Long): Long = delegate.getLong(key, defValue)
    override fun getString(key: String, defValue: String?): String? = delegate.getString(key, defValue)
    override fun getStringSet(key: String, defValue: Set<String>?): Set<String>? = delegate.getStringSet(key, defValue)
    /**
     * Unlike edit, this returns the delegate's editor without any cast.
     */
    override fun openEditor(): SecurePreferences.Editor = delegate.openEditor()
    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) { delegate.registerOnSharedPreferenceChangeListener(listener) }
    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) { delegate.unregisterOnSharedPreferenceChangeListener(listener) }
    override fun getBytes(key: String): ByteArray = delegate.getBytes(key)

    companion object
    }
