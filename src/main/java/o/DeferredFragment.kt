/*
 * Delivers a LoadResponse from a deferred loader to the fragment's callbacks. onResponse sends
 * data to onResult, or sends an error to itemErrorCallback, and if no callback is set it sends the
 * error to a LoadErrorHandler on the application context and then the activity. It then dismisses
 * the loader. shouldHandle leaves the choice of which objects are handled to resultFilter. The
 * create factories set the provider, the result callback and the progress-dialog flag.
 */
package o

import android.content.Context
import android.view.View

import kotlinx.coroutines.Deferred

class DeferredFragment<RETURN_TYPE> : DeferredLoaderFragment() where RETURN_TYPE : Any {

    /**
     * Data takes precedence, so a response that carries both data and an error only reaches
     * onResult. A null obj does nothing, not even dismissing the loader.
     */
    override fun onResponse(obj: Any?) {
        (obj as LoadResponse<RETURN_TYPE>?)?.let { response ->
            if (response.data != null) {
                onResult?.invoke(response.data)
            } else if (response.error != null && itemErrorCallback != null) {
                itemErrorCallback?.invoke(response.error)
            } else if (response.error != null && itemErrorCallback == null) {
                // Without a callback, the error goes to the application or the activity, whichever handles it
                val context = activity as Context?
                val receiver = context?.applicationContext as? DeferredLoaderFragment.LoadErrorHandler
                    ?: context as? DeferredLoaderFragment.LoadErrorHandler
                receiver?.onLoadError(response.error)
            }
            // Runs for every non-null response, including one with neither data nor error.
            dismissLoader()
        }
    }

    /**
     * Returns false when resultFilter() gives null, because null == true is false. A non-null obj
     * that is not a LoadResponse makes the cast throw.
     */
    override fun shouldHandle(obj: Any?): Boolean =
        (obj as LoadResponse<RETURN_TYPE>?)
            .let { resultFilter()?.acceptsResponse(it) == true }

    /**
     * Emptied both when the view is destroyed and on clearViewCache.
     */
    private val results: MutableMap<Int, View?> = mutableMapOf()

    override fun onDestroyView() {
        super.onDestroyView()

        results.clear()
    }

    override fun clearViewCache() {
        results.clear()
    }

    companion object {
        /**
         * This overload always turns the progress dialog on, and the overload below lets the
         * caller choose.
         */
        fun <RETURN_TYPE : Any> create(
            deferredProvider: () -> Deferred<LoadResponse<RETURN_TYPE>?>,
            onResult: (RETURN_TYPE) -> Unit
        ): DeferredFragment<RETURN_TYPE> {
            val layout = DeferredFragment<RETURN_TYPE>()
            layout.deferredProvider = deferredProvider
            layout.onResult = onResult
            layout.showProgressDialog = true

            return layout
        }

        fun <RETURN_TYPE : Any> create(
            showProgressDialog: Boolean,
            deferredProvider: () -> Deferred<LoadResponse<RETURN_TYPE>?>,
            onResult: (RETURN_TYPE) -> Unit
        ): DeferredFragment<RETURN_TYPE> {
            val layout = DeferredFragment<RETURN_TYPE>()
            layout.deferredProvider = deferredProvider
            layout.onResult = onResult
            layout.showProgressDialog = showProgressDialog

            return layout
        }
    }
}
