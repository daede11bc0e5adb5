package o

import core.JsonRpcClient

/**
 * The application as the owner of the bank-server connection that remote actions are sent
 * through ([RemoteActions]).
 */
interface ClientProvider {
    fun rpcClient(): JsonRpcClient
}
