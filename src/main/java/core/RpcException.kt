package core

/**
 * A failed server call: the server's error code, or 1001 (general request error) and 1002
 * (no response) for failures on the client's side.
 */
class RpcException(private val code: Int, message: String, cause: Throwable? = null) : Exception(message, cause) {

    /** The error code. */
    fun IconCompatParcelizer(): Int = code
}
