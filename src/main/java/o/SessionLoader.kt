/*
 * Checks the item ids of a wallet data parcel one at a time against the provider and passes the
 * first id whose payload has kind 5 to callback. It passes null when no item matches or the search
 * stops. load starts at index 0, loadAt queries one item on an IO coroutine, and loadNext moves to
 * the next index or finishes, so items are queried strictly in order, one coroutine each.
 */
package o

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object SessionLoader {
    @JvmStatic
    fun load(
        data: GooglePayWalletDataParcel,
        provider: SessionProvider,
        scope: CoroutineScope,
        context: Context?,
        callback: (String?) -> Unit
    ) {
        if (data.items.isNotEmpty()) {
            loadAt(data, provider, 0, scope, context, callback)
            return
        }
        callback(null)
    }

    private fun loadAt(
        data: GooglePayWalletDataParcel,
        provider: SessionProvider,
        index: Int,
        scope: CoroutineScope,
        context: Context?,
        callback: (String?) -> Unit
    ) {
        val id = data.items[index]
        scope.launch(Dispatchers.IO) {
            try {
                val profile = provider.fetchAsync(data.name, id).await()

                val error = profile.error
                if (error != null) {
                    // Rethrown so the catch block below sorts it by the ServiceException found in
                    // its cause.
                    throw error
                }

                val state = profile.payload
                if (state != null) {
                    withContext(Dispatchers.Main) {
                        // Kind 5 marks a match; any other kind moves on to the next item
                        if (state.kind == 5) {
                            callback(id)
                        } else {
                            loadNext(data, provider, index, scope, context, callback)
                        }
                    }
                    return@launch
                }

                // A null payload is not a match, so the search moves on to the next item.
                loadNext(data, provider, index, scope, context, callback)
            } catch (e: Throwable) {
                // A failure whose cause is not a ServiceException ends the search without calling
                // callback.
                val status = e.cause as? ServiceException ?: return@launch

                // 15002 ends the search, 15003 skips to the next item, anything else is shown to the user
                val code = status.status.code
                if (code == 15002) {
                    // Unlike the match and dialog paths, this callback runs on the IO dispatcher
                    // rather than the main one.
                    callback(null)
                } else if (code == 15003) {
                    loadNext(data, provider, index, scope, context, callback)
                } else {
                    withContext(Dispatchers.Main) {
                        ErrorDialog.show(context, e.message, null) {
                            callback(null)
                        }
                    }
                }
            }
        }
    }

    @JvmStatic
    fun loadNext(
        data: GooglePayWalletDataParcel,
        provider: SessionProvider,
        index: Int,
        scope: CoroutineScope,
        context: Context?,
        callback: (String?) -> Unit
    ) {
        // With three items, index 2 gives i = 3, which is not below 3, so callback gets null.
        val i = index + 1
        if (i < data.items.size) {
            loadAt(data, provider, i, scope, context, callback)
            return
        }
        callback(null)
    }
}
