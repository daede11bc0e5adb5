/*
 * A coroutine body that persists the snapshot to the writer's owner, then calls the optional done
 * callback once persist has returned.
 */
package o

internal class PersistCoroutineBody(private val writer: EncryptedPreferences.Writer, private val reader: EncryptedPreferences.Snapshot, private val done: (() -> Unit)?) {
    suspend fun run() {
        EncryptedPreferences.persist(writer.owner, reader)
        if (done != null) {
            (done as Function0<Any?>).invoke()
            }
        }
    }
