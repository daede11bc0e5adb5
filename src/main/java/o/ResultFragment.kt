/*
 * Delivers a LoadResult to callbacks. A Success value goes to onResult. A Failure error goes to
 * itemErrorCallback, and if that is unset it goes to a LoadErrorHandler on the application context
 * and then the activity. The loader is then dismissed, and resultFilter decides through
 * shouldHandle which results are handled.
 */
package o

import android.content.Context
import android.view.View

class ResultFragment<RETURN_TYPE> : DeferredLoaderFragment() where RETURN_TYPE : Any {

    override fun onResponse(obj: Any?) {
        (obj as LoadResult<RETURN_TYPE>?)?.let { response ->
            when (response) {
                is LoadResult.Success<RETURN_TYPE> -> {
                    onResult?.invoke(response.value)
                }

                is LoadResult.Failure<*> -> {
                    if (itemErrorCallback != null) {
                        // A Failure must carry a non-null error, because the !! throws before
                        // dismissLoader is reached.
                        itemErrorCallback?.invoke(response.error!!)
                    } else {
                        // Without a callback, the error goes to the application or the activity, whichever handles it
                        val context = activity as Context?
                        val receiver = context?.applicationContext as? DeferredLoaderFragment.LoadErrorHandler
                            ?: context as? DeferredLoaderFragment.LoadErrorHandler
                        receiver?.onLoadError(response.error!!)
                    }
                }
            }
            dismissLoader()
        }
    }

    /**
     * Returns false when resultFilter() gives null. A non-null obj of another type makes the cast
     * throw.
     */
    override fun shouldHandle(obj: Any?): Boolean =
        (obj as LoadResult<RETURN_TYPE>?)
            .let { resultFilter()?.acceptsResult(it) == true }

    private val results: MutableMap<Int, View?> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()

        results.clear()
    }

    override fun clearViewCache() {
        results.clear()
    }

    companion object
}
