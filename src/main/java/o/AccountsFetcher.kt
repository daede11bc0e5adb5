package o

import core.RpcParam
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Fetches the widget's account balances (fast check) from the server with the widget's settings.
 */
object AccountsFetcher {
    /** The answer: an error cookie, or the encoded fast-check payload. */
    class Reply(val cookie: String?, val encodedPayload: Any?)

    fun fetch(client: ClientProvider, requests: List<AccountRequest>): () -> Deferred<Reply> = {
        GlobalScope.async(Dispatchers.IO) {
            val result = client.rpcClient().postRequest("getFastCheckData", requests.map { RpcParam(it.name ?: "", it.value) })
            Reply(result.fields["cookie"] as String?, result.fields["payload"])
        }
    }
}
