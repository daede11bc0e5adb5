/*
 * Delivers an arriving result to the repository, then runs the holder's processing with the three
 * captured flags and the cipher; the repository step always comes first.
 */
package o

import javax.crypto.Cipher
import kotlin.jvm.internal.Lambda

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction2(private val repository: Repository, private val holder: ErrorIconHolder, private val firstFlag: Boolean, private val secondFlag: Boolean, private val thirdFlag: Boolean, private val cipher: Cipher) : Lambda<Unit>(1),
    Function1<Result<*>, Unit> {
    override fun invoke(p1: Result<*>): Unit = handleResult(p1)

    fun handleResult(enabled: Result<*>) {
        repository.process(enabled)
        ErrorIconHolder.process(holder, firstFlag, secondFlag, thirdFlag, cipher)
    }
}
