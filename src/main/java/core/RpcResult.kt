package core

/**
 * The "result" of a server call: its "data#type" and its other members.
 */
data class RpcResult(val type: String?, val fields: Map<String, Any?>)
