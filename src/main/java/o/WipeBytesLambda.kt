/*
 * Zeroes the shared byte array in place, leaving the reference set, and then runs the optional
 * callback. A null array is skipped.
 */
package o

import java.util.concurrent.atomic.AtomicReference

internal class WipeBytesLambda(
    private val bytes: AtomicReference<ByteArray?>,
    private val callback: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        wipe()
    }

    fun wipe() {
        bytes.get()?.fill(0)
        callback?.invoke()
    }
}
