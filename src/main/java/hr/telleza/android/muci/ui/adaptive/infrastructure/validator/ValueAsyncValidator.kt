/*
 * Checks a value against a remote reference, answering synchronously while the real result arrives
 * later. validate picks, per event, a cached answer, a new request or the base class logic.
 * requestValidation starts the request and returns a provisional result, and publishResult later
 * hands the response to publish and notifies any callback. resultJob holds the pending coroutine
 * so a new request or the owner's destruction can cancel it.
 */
package hr.telleza.android.muci.ui.adaptive.infrastructure.validator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import common.Downloader
import common.ErrorReporter
import o.PresenterContext
import common.ReferenceResult
import common.Response
import common.ValidationConfig
import common.ValidationRequests
import common.ValidationResult
import common.ValueSource
import common.ValueValidator

class ValueAsyncValidator(
    private val config: ValidationConfig,
    private val source: ValueSource,
    private val tag: String,
    private val element: PresenterContext,
    private val name: String,
    private val delayMs: Int?,
    private val shouldSend: Boolean,
    private val alt: Boolean
) : ValueValidator(element, config.isOffline, config.timeoutMs),
    LifecycleObserver {

    /**
     * Only the coroutine path sets this, so the isActive check in validate ignores downloader
     * requests.
     */
    private var resultJob: Job? = null

    init {
        element.lifecycle.addObserver(this)
    }

    override fun validate(id: String?, event: ValueValidator.Event): ValidationResult =
        if (event is ValueValidator.Event.Other) {
            // A final event goes through the downloader with its callback; otherwise the cached
            // result is reported, invalid when nothing is cached yet.
            if (event.final) requestValidation(false, event.callback) else
                ValidationResult(cache?.valid ?: false, cache?.message)
        } else if (event is ValueValidator.Event.Step && event.code == 0 &&
            !config.isOffline && resultJob?.isActive != true) {
            // Step code 0 while online with no coroutine running is answered from cache, or valid
            // when nothing is cached.
            cache ?: ValidationResult(true, null)
        } else super.validate(id, event)

    // Runs the remote check either as a delayed coroutine or through the fragment's downloader.
    private fun requestValidation(useCoroutine: Boolean, callback: ((Boolean) -> Unit)?): ValidationResult {
        resultJob?.cancel()
        // Offline requests run at once; online, a delayMs of 500 waits 500 ms and null waits 0.
        // Only the coroutine path uses this delay.
        val delay = if (config.isOffline) 0L else delayMs?.toLong() ?: 0L
        // This is a factory, so each path starts the request only when it runs.
        val deferred: () -> Deferred<Response<ReferenceResult>> = if (alt) ValidationRequests
            .createAlt(source, name, tag, element.requestParams()) else ValidationRequests
            .create(source, name, tag, element.requestParams())
        if (useCoroutine) {
            resultJob = GlobalScope.launch(Dispatchers.Main) {
                delay(delay)
                publishResult(deferred().await().value, callback)
            }
        } else {
            // Without a fragment manager no request is made, yet the provisional result below is
            // still returned.
            element.fragmentManager?.let {
                Downloader.download(deferred) { result -> publishResult(result, callback) }
                        .onError { ErrorReporter.show(element.context, it.message, null, null) }.start(it)
            }
        }
        // This is returned before any response arrives; the actual outcome comes later through
        // publishResult.
        return ValidationResult(shouldSend, null, updated = true)
    }

    /**
     * For example, Step code 3 retries only online, code 0 only offline, and every Other event
     * whenever the base class allows.
     */
    override fun shouldRetry(event: ValueValidator.Event): Boolean =
        super.shouldRetry(event) && when (event) {
            is ValueValidator.Event.Step -> when (event.code) {
                0 -> config.isOffline
                1, 4 -> true
                3 -> !config.isOffline
                else -> false
            }
            is ValueValidator.Event.Other -> true
        }

    override fun isComplete(event: ValueValidator.Event): Boolean =
        when (event) {
            is ValueValidator.Event.Step -> event.code == 0 || (event.code == 3 && !config.isOffline)
            is ValueValidator.Event.Other -> true
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        resultJob?.cancel()
    }

    // Applies the received result and reports the current validity; without a result the callback gets true.
    private fun publishResult(result: ReferenceResult?, callback: ((Boolean) -> Unit)?) {
        result?.let {
            it.error?.let { error -> element.showError(error) }
            publish(ValidationResult(it.valid, it.message ?: config.defaultMessage, true))
            callback?.invoke(cache?.valid == true)
        } ?: callback?.invoke(true)
    }

    /**
     * Key checks take the delayed coroutine path with no callback.
     */
    override fun validateKey(key: String?): ValidationResult = requestValidation(true, null)
}
