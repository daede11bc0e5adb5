/*
 * Keeps per-user session values (strings, byte arrays and one boolean flag) in a lazily created
 * SecurePreferences, each under a key built from a fixed prefix and a user or ticket id. Every
 * setter opens its own editor and applies it, so each write is saved on its own, while
 * clearSession batches several deletes into a single apply.
 */
package core

import android.content.Context

open class SessionStore(val context: Context) {

    companion object

    /**
     * Created on first use, so the context is only read when a value is first stored or fetched.
     */
    private val offsets: SecurePreferences by lazy { SecurePreferences(context) }

    fun getDlId(userId: String): String? = getString("dlId", userId)

    fun setDlId(userId: String, dlId: String) {
        return putString("dlId", userId, dlId)
    }

    fun saveTpInfo(userId: String, tpInfo: String) = putString("tpInfo", userId, tpInfo)

    fun getTsn(userId: String): String? = getString("tsn", userId)

    fun setTsn(userId: String, tsn: String) {
        return putString("tsn", userId, tsn)
    }

    /**
     * No default is passed, so an absent entry is handled by SecurePreferences.getBytes itself.
     */
    fun getBytes(ticket: String): ByteArray = offsets.getBytes(key("tk", ticket))

    fun putBytes(ticket: String, tpInfo: ByteArray) = offsets.editor().storeBytes(key("tk", ticket), tpInfo).apply()

    open fun getIv(ticket: String): ByteArray = offsets.getBytes(key("iv", ticket))

    open fun putIv(ticket: String, iv: ByteArray) = offsets.editor().storeBytes(key("iv", ticket), iv).apply()

    fun containsTk(ticket: String): Boolean = offsets.contains(key("tk", ticket))

    fun removeTk(ticket: String) {
        offsets.editor().delete(key("tk", ticket)).apply()
    }

    fun setInvalidation(userId: String, value: Boolean) {
        offsets.editor().storeBoolean(key("invalidationType", userId), value).apply()
    }

    /**
     * Returns false when no flag was stored or after removeInvalidation.
     */
    fun getInvalidation(userId: String): Boolean = offsets.getBoolean(key("invalidationType", userId), false)

    fun removeInvalidation(userId: String) {
        offsets.editor().delete(key("invalidationType", userId)).apply()
    }

    // Removes every value stored for the given id, except the invalidation flag.
    fun clearSession(userId: String) = offsets.editor()
            .delete(key("dlId", userId))
            .delete(key("tk", userId))
            .delete(key("tpInfo", userId))
            .delete(key("tsn", userId))
            .delete(key("iv", userId))
            .apply()

    private fun getString(prefix: String, userId: String): String? = offsets.getString(key(prefix, userId), null)

    private fun putString(prefix: String, userId: String, value: String) {
        offsets.editor().storeString(key(prefix, userId), value).apply()
    }

    /**
     * Plain concatenation with no separator: prefix "tsn" and id "42" give the key "tsn42".
     */
    private fun key(prefix: String, userId: String) = prefix + userId
}
