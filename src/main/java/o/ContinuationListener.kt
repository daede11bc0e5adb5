package o

import kotlinx.coroutines.CancellableContinuation

class ContinuationListener(
    internal val block: () -> Any?,
    internal val owner: hasJSONFormat,
    internal val token: hasJSONFormat.write
) : requiresCustomCodec {
    internal lateinit var continuation: CancellableContinuation<Any?>

    /**
     * Either terminal outcome removes this listener from the owner first, so later events cannot
     * resume the continuation a second time.
     */
    override fun read(source: setCodec, event: hasJSONFormat.RemoteActionCompatParcelizer) {
        // Only the event built from the stored token runs the block; all other events are ignored
        // except destroy.
        if (event == hasJSONFormat.RemoteActionCompatParcelizer.RemoteActionCompatParcelizer(token)) {
            owner.`MediaBrowserCompat$CustomActionResultReceiver`(this)
            // Any throwable from the block becomes a failed result instead of escaping the
            // callback.
            val result: Result<Any?> = try {
                Result.success(block.invoke())
            } catch (e: Throwable) {
                Result.failure(e)
            }
            continuation.resumeWith(result)
        } else if (event == hasJSONFormat.RemoteActionCompatParcelizer.ON_DESTROY) {
            owner.`MediaBrowserCompat$CustomActionResultReceiver`(this)
            continuation.resumeWith(Result.failure(hasFormat()))
        }
    }
}
