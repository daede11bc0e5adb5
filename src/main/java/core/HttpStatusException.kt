package core

/**
 * The server answered with an HTTP status outside 2xx.
 */
class HttpStatusException(val statusCode: Int, message: String) : Exception("HTTP $statusCode $message")
