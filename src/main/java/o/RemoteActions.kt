package o

import core.RpcParam
import core.RpcResult
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

/**
 * Runs a server action (its key, e.g. "action/pushUpdate") with its parameters. The call starts
 * when the returned function is invoked and runs off the main thread.
 */
object RemoteActions {
    fun execute(client: ClientProvider, action: String, params: List<RequestParam>): () -> Deferred<RpcResult> = {
        GlobalScope.async(Dispatchers.IO) {
            client.rpcClient().postRequest("getAction", listOf(RpcParam("apiKey", action), RpcParam("events", params)))
        }
    }
}
