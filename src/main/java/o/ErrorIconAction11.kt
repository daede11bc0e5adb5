/*
 * Hands an arriving result to the repository first, and only then has the holder process the
 * captured cipher.
 */
package o

import javax.crypto.Cipher
import kotlin.jvm.internal.Lambda

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction11(private val repository: Repository, private val holder: ErrorIconHolder, private val cipher: Cipher) : Lambda<Unit>(1),
    Function1<Result<*>, Unit> {
    override fun invoke(p1: Result<*>): Unit = handleResult(p1)

    fun handleResult(enabled: Result<*>) {
        repository.process(enabled)
        ErrorIconHolder.process(holder, cipher)
    }
}
