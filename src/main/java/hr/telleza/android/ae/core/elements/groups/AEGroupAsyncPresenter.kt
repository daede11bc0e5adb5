/*
 * Presenter for a group whose content is fetched in the background and shown once it arrives. When
 * the screen is shown, it broadcasts the group ids and a SCREEN_SHOWN event on the event bus. It
 * loads right away if the model asks for it, and matching bus events also start a load. Each load
 * cancels any running job, merges the request items and calls the repository on the IO dispatcher.
 * It then awaits the result on the main dispatcher and updates items, displayed ids and header, or
 * hands the error to a listener. onDestroy cancels any pending job.
 */
package hr.telleza.android.ae.core.elements.groups

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import hr.telleza.android.ae.core.R
import kotlin.properties.Delegates
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import o.AsyncResult
import o.BindingInflater
import o.ErrorHandler
import o.GroupData
import o.GroupItem
import o.GroupItemList
import o.GroupModel
import o.GroupRepository
import o.GroupSource
import o.LifecycleScopes
import o.PresenterContext
import o.ScreenOwner
import o.ServiceProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent

open class AEGroupAsyncPresenter(presenterContext: PresenterContext, model: GroupModel, parent: ViewGroup) : AEGroupAbstractPresenter<GroupModel>(presenterContext, model, parent) {

    /**
     * The main-thread coroutine reads this field when it awaits, so it gets whichever job is
     * stored at that moment.
     */
    private var asyncJob: Deferred<AsyncResult<GroupData>>? = null

    override val viewBinding = BindingInflater.inflate<ViewDataBinding>(
        LayoutInflater.from(presenterContext.context),
            R.layout.view_adaptive_group_async, parent, false)

    override val binding: ViewDataBinding get() = viewBinding
    override fun binding(): ViewDataBinding = viewBinding

    /**
     * Passed to the service provider as the lookup key for the repository, so subclasses can
     * select a different one.
     */
    protected open fun dataMethodName() = "getAsyncGroupData"

    final override fun onScreenShown() {
        super.onScreenShown()
        presenterContext.eventBus.let { bus ->
            bus.channel("MAIN").send(this as ScreenOwner, *model.groupIds.toTypedArray())
            bus.channel("SCREEN_LIFECYCLE").send(this as ScreenOwner, "SCREEN_SHOWN")
        }
        if (model.loadOnShow) {
            loadAsyncGroup()
        }
    }

    final override fun onEvent(event: String, value: String, extra: String?) {
        super.onEvent(event, value, extra)

        // A load starts only for a MAIN event whose value is one of this group's ids, or a
        // SCREEN_SHOWN event when at least one group id is registered; every other event returns
        // early.
        when (event) {
            "MAIN" -> { if (!model.groupIds.contains(value)) return }
            "SCREEN_LIFECYCLE" -> {
                if (value != "SCREEN_SHOWN") return
                model.groupIds.firstOrNull { presenterContext.isRegistered(it) } ?: return
            }
            else -> return
        }
        loadAsyncGroup()
    }

    private fun loadAsyncGroup() {
        // If the application context is not a ServiceProvider, nothing loads and no loading state
        // is shown.
        presenterContext.context?.applicationContext.let { context ->
            (context as? ServiceProvider)?.let { provider ->
                val service = provider.getService(GroupRepository::class, dataMethodName()) as GroupRepository
                asyncJob?.let { job -> if (job.isActive) job.cancel() }
                // Items are merged on the calling thread before the background work starts.
                val itemsToSend = mergedItems(model.source)
                asyncJob = GlobalScope.async (Dispatchers.IO) {
                    // Exceptions are wrapped into the result, so await returns normally and the
                    // error is reported further down.
                    try {
                        AsyncResult(loadGroupData(service, model.source.url, itemsToSend), null)
                    } catch (exception: Exception) {
                        AsyncResult(null, exception)
                    }
                }

                LifecycleScopes.scopeOf(presenterContext).launch(Dispatchers.Main) {
                    // Content is hidden and the loading flag is raised before waiting, which
                    // publishes "true" on the bus.
                    contentReady = false
                    showLoading(false, null)
                    loading = true
                    val response = asyncJob?.await()
                    loading = false

                    response?.let {
                        response.data?.let { data ->
                            model.items = data.items ?: listOf()

                            refreshItems(currentItems())

                            // Displayed ids are the group ids followed by the extra ids, e.g. [a,
                            // b] and [c] give [a, b, c].
                            val displayedIDs = ArrayList<String>()
                            displayedIDs.addAll(model.groupIds)
                            displayedIDs.addAll(model.extraIds ?: listOf())

                            presenterContext.setItems(displayedIDs.toTypedArray())

                            data.header?.let {
                                presenterContext.showHeader(it)
                            }

                            data.extras
                        }
                    }

                    response?.error?.let { error ->
                        (presenterContext.activity?.let {
                            // The application context is tried first as the error listener, then
                            // the activity itself.
                            it.applicationContext as? ErrorHandler.ErrorListener ?: it as? ErrorHandler.ErrorListener
                        })?.let {
                            it.onError(error)
                        }
                    }

                    // Runs after success and after error alike, so the loading view is always
                    // cleared.
                    contentReady = shouldShowContent()
                    showLoading(false, null)
                }
            }
        }
    }

    protected open fun loadGroupData(service: GroupRepository, url: String, items: List<GroupItem>) = service.loadGroup(model.source.url, items)

    /**
     * The order is fixed, hidden, source extras, then common items. Duplicates are kept, so an
     * item in both the fixed and common lists appears twice.
     */
    private fun mergedItems(source: GroupSource): GroupItemList {
        val result = GroupItemList()
        val fixedItems = presenterContext.defaults().fixedItems
        val hiddenItems = presenterContext.defaults().hiddenItems
        val commonItems = presenterContext.commonItems()
        result.addAll(fixedItems)
        result.addAll(hiddenItems)
        result.addAll(source.extraItems ?: listOf())
        result.addAll(commonItems)
        return result
    }

    /**
     * Delegates.observable calls the handler on every assignment, even when the value is
     * unchanged.
     */
    private var loading: Boolean by Delegates.observable(false) { _, _, value ->
        sendLoadingState(value)
    }

    /**
     * Publishes the loading state on the MAIN channel under the model's event key
     */
    open fun sendLoadingState(value: Boolean) {
        // Without an eventKey nothing is published; otherwise the value goes out as "true" or
        // "false".
        model.eventKey?.let {
            presenterContext.eventBus.channel("MAIN").send(it, value.toString(), null)
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        // The background job is cancelled before the base class tears down.
        asyncJob?.let { if (it.isActive) it.cancel() }
        super.onDestroy()
    }

}
