/*
 * Takes a snapshot from the writer on the calling coroutine, then launches its persistence on
 * Dispatchers.IO and returns the Job. The launch uses GlobalScope, so cancelling the caller's
 * scope does not cancel the write.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class RemoteWriter(private val writer: EncryptedPreferences.Writer, private val done: (() -> Unit)?) {
    suspend fun run(): Job {
        val reader = EncryptedPreferences.Writer.takeSnapshot(writer)
        val globalScope = GlobalScope
        val jobScope = Dispatchers.IO
        val coroutineLambda: suspend CoroutineScope.() -> Unit = {
            PersistCoroutineBody(writer, reader, done).run()
            }
        return globalScope.launch(jobScope, block = coroutineLambda)
        }
    }
