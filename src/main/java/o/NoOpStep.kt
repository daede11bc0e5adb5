/*
 * A step that does nothing and immediately invokes its callback with null.
 */
package o

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class NoOpStep : Step<Unit, Unit> {

    override fun execute(
        context: Unit,
        activity: Context,
        scope: CoroutineScope,
        callback: (Unit?) -> Unit
    ) {
        return callback(null)
    }
}
