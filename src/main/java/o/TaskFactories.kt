/*
 * Builds zero-argument factories for API tasks. Each factory looks up an ApiService under an
 * endpoint key, takes the "setup" retry policy, and wraps the call in a lazily started coroutine
 * on Dispatchers.IO. Nothing runs until the returned Deferred is started or awaited. Every
 * invocation of a factory resolves the service and policy again and yields a new Deferred.
 * Overloads without a scope use GlobalScope. Factories typed () -> Any? return the constructed
 * object, which is itself the function.
 */
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object TaskFactories {
    /**
     * Binds the object to GlobalScope, so its work is not tied to any caller's lifecycle.
     */
    @JvmStatic
    fun poiTask(
        di: ServiceLocator,
        params: List<PoiParam>
    ): () -> Any? = PoiTaskFactory(di, GlobalScope, params)

    /**
     * The caller's scope owns the Deferred, so cancelling that scope cancels the fetch even before
     * it is started.
     */
    @JvmStatic
    fun poisTask(
        di: ServiceLocator,
        params: List<PoiParam>?,
        scope: CoroutineScope
    ): () -> Deferred<TaskResult<Poi.Result>> = {
        val spec = di.get(ApiService::class, "getPOIs") as ApiService
        val policy = di.retryPolicy("setup")
        scope.async(Dispatchers.IO, CoroutineStart.LAZY, RatingFetch(spec, params, policy))
    }

    @JvmStatic
    fun detailsTask(
        di: ServiceLocator,
        conditions: String
    ): () -> Any? = POIDetailsAsync(di, GlobalScope, conditions)

    @JvmStatic
    fun chartDataTask(
        di: ServiceLocator,
        structure: String,
        names: List<HeaderAssertion>?
    ): () -> Any? = ChartDataAsync(di, GlobalScope, structure, names)

    /**
     * Delegates to the scoped overload with GlobalScope.
     */
    @JvmStatic
    fun challengeResponseTask(
        di: ServiceLocator,
        action: String,
        params: List<HeaderAssertion>?
    ): () -> Deferred<TaskResult<ChallengeResponse>> = challengeResponseTask(di, action, params, GlobalScope)

    /**
     * The service is resolved under the "getActionChallengeResponse" key. The cast throws
     * ClassCastException if the locator returns another type.
     */
    @JvmStatic
    fun challengeResponseTask(
        di: ServiceLocator,
        action: String,
        params: List<HeaderAssertion>?,
        scope: CoroutineScope
    ): () -> Deferred<TaskResult<ChallengeResponse>> = {
        val spec = di.get(ApiService::class, "getActionChallengeResponse") as ApiService
        val policy = di.retryPolicy("setup")
        scope.async(Dispatchers.IO, CoroutineStart.LAZY, ContentWriter(spec, action, params, policy))
    }

    @JvmStatic
    fun validityTask(
        di: ServiceLocator,
        type: String,
        name: String,
        names: List<HeaderAssertion>?
    ): () -> Any? = ElementValidityAsync(di, GlobalScope, type, name, names)

    @JvmStatic
    fun altPairTask(
        di: ServiceLocator,
        lifecycle1: String,
        nonce: String,
        lifecycle2: List<HeaderAssertion>?
    ): () -> Any? = AltPairTaskFactory(di, GlobalScope, lifecycle1, nonce, lifecycle2)

    @JvmStatic
    fun readListTask(
        di: ServiceLocator,
        key: String,
        names: List<HeaderAssertion>?
    ): () -> Any? = ReadListTaskFactory(di, GlobalScope, key, names)

    /**
     * Delegates to the scoped overload with GlobalScope.
     */
    @JvmStatic
    fun keyValueDataTask(
        di: ServiceLocator,
        type: String,
        names: List<HeaderAssertion>?
    ): () -> Deferred<TaskResult<List<HeaderAssertion>>> = keyValueDataTask(di, type, names, GlobalScope)

    @JvmStatic
    fun keyValueDataTask(
        di: ServiceLocator,
        type: String,
        names: List<HeaderAssertion>?,
        scope: CoroutineScope
    ): () -> Deferred<TaskResult<List<HeaderAssertion>>> = {
        val spec = di.get(ApiService::class, "getKeyValueData") as ApiService
        val policy = di.retryPolicy("setup")
        scope.async(Dispatchers.IO, CoroutineStart.LAZY, SetAllowMissingDecimalsClosure7x5(spec, type, names, policy))
    }

    @JvmStatic
    fun publicKeyValueDataTask(
        di: ServiceLocator,
        type: String,
        scope: CoroutineScope
    ): () -> Deferred<TaskResult<List<HeaderAssertion>>> = {
        val spec = di.get(ApiService::class, "getKeyValueDataPublic") as ApiService
        val policy = di.retryPolicy("setup")
        // The public variant is always requested without parameters.
        scope.async(Dispatchers.IO, CoroutineStart.LAZY, SetAllowMissingDecimalsClosure6x4(spec, type, null, policy))
    }

    @JvmStatic
    fun pushTokenTask(
        di: ServiceLocator,
        welcome: String,
        names: List<HeaderAssertion>?
    ): () -> Any? = PushTokenAsync(di, GlobalScope, welcome, names)

    /**
     * Defines its retry loop inline rather than through a separate task class. The loop follows
     * the same pattern as the other tasks.
     */
    @JvmStatic
    fun communitySyncTask(
        di: ServiceLocator,
        names: List<Email.Result>,
        scope: CoroutineScope
    ): () -> Deferred<TaskResult<List<Slug.Result>>> = {
        val spec = di.get(ApiService::class, "communitySync") as ApiService
        val policy = di.retryPolicy("setup")
        scope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var result: TaskResult<List<Slug.Result>>
            // The loop has no delay and no attempt limit of its own. Stopping depends entirely on
            // policy.shouldRetry returning false.
            do {
                result = try {
                    TaskResult(spec.dropRange(names))
                } catch (e: Exception) {
                    // Catching Exception turns network or parsing failures into an error result
                    // instead of failing the Deferred, so await returns rather than throws.
                    TaskResult(error = e)
                }
            } while (policy.shouldRetry(result))
            // Whichever result ended the loop, success or error, becomes the Deferred's value.
            result
        }
    }

    /**
     * Unlike the other factories, this one takes no scope parameter, and every call launches in
     * GlobalScope.
     */
    @JvmStatic
    fun publicImageTask(
        di: ServiceLocator,
        image_id: String,
        names: List<HeaderAssertion>?
    ): () -> Deferred<TaskResult<HeaderScale>> = {
        val spec = di.get(ApiService::class, "getImageDataPublic") as ApiService
        val policy = di.retryPolicy("setup")
        GlobalScope.async(Dispatchers.IO, start = CoroutineStart.LAZY) {
            var result: TaskResult<HeaderScale>
            // Same retry-until-policy-declines loop: one call per iteration, each outcome wrapped
            // before the policy is consulted.
            do {
                result = try {
                    TaskResult(spec.extend(image_id, names))
                } catch (e: Exception) {
                    TaskResult(error = e)
                }
            } while (policy.shouldRetry(result))
            // The final result, success or error, is returned as the Deferred's value.
            result
        }
    }
}
