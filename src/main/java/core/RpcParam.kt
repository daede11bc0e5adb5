package core

/**
 * One parameter of a server call, written as {"name": ..., "value": ...}.
 */
data class RpcParam(val name: String, val value: Any?)
