/*
 * Runs a Callable against a BaseDatabase, either inline when the current thread already holds a
 * transaction or on a transaction dispatcher. runInTransaction is the entry point and passes true
 * to runWithContext.
 */
package o

import common.BaseDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class TransactionRunner {
    companion object {
        @JvmStatic
        suspend fun <R> runInTransaction(db: BaseDatabase, callable: Callable<R>): R {
            return runWithContext(db, true, callable)
        }

        // Calls directly when a transaction is already held; otherwise switches to the
        // context's transaction dispatcher or the database's cached one.
        suspend fun <R> runWithContext(db: BaseDatabase, runInTransaction: Boolean, callable: Callable<R>): R {
            // Both checks must pass before running inline, so the call stays on the thread whose
            // state reports the held transaction.
            if (db.inTransaction() && db.threadState.current().holdsTransaction()) {
                return callable.call()
            }
            // A dispatcher from an enclosing TransactionContextElement takes priority; otherwise
            // one is built from queryExecutor once and cached in db.extras under a fixed key, so
            // later calls reuse it.
            val dispatcher = coroutineContext[TransactionContextElement.Key]?.interceptor
                ?: db.extras.getOrPut(
                    "TransactionDispatcher",
                    {
                        db.queryExecutor.asCoroutineDispatcher()
                    }
                ) as CoroutineDispatcher
            return withContext(dispatcher) { callable.call() }
        }
    }
}
