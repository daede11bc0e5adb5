/*
 * Ties a timeout watchdog to one socket. When the timeout fires it closes that socket, and the
 * timeout error it hands out is a SocketTimeoutException that keeps the original IOException as
 * its cause.
 */
package o

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketTimeoutWatchdog(private val socket: Socket) : AsyncTimeout() {
    override fun newTimeoutException(cause: IOException?): IOException {
        val timeoutException = SocketTimeoutException("timeout")
        if (cause != null) {
            timeoutException.initCause(cause)
        }
        return timeoutException
    }

    override fun timedOut() {
        try {
            // Closing the socket makes threads blocked reading or writing on it fail, which ends
            // the stalled operation.
            socket.close()
        } catch (e: Exception) {
            Logs.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only known socket assertion failures are logged; anything else propagates.
            if (!Logs.isSocketAssertion(e)) throw e
            Logs.logger().log(Level.WARNING, "Failed to close timed out socket $socket", e)
        }
    }
}
