/*
 * Passes true and a snapshot of the repository to the application context, which must be a
 * Repository or the cast throws. It then submits the holder with both flags and a null last
 * argument.
 */
package o

import android.content.Context
import kotlin.jvm.internal.Lambda

// Lambda definition inside o.ErrorIconHolder
internal class ErrorIconAction6(private val context: Context, private val repository: Repository, private val holder: ErrorIconHolder, private val firstFlag: Boolean, private val secondFlag: Boolean) : Lambda<Unit>(0),
    Function0<Unit> {
    override fun invoke(): Unit = onInvoke()

    fun onInvoke() {
        (context.applicationContext as Repository).process(true, repository.snapshot())
        ErrorIconHolder.submit(holder, firstFlag, secondFlag, null)
    }
}
