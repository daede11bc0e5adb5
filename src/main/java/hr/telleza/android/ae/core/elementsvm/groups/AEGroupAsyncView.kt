/*
 * Group view for content that is bound or set up asynchronously. It holds a deferred load result
 * and a private binding, which is exposed through binding. onLoad calls the base onLoad first. The
 * lifecycle ON_DESTROY event is forwarded to the group base teardown.
 */
package hr.telleza.android.ae.core.elementsvm.groups

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import common.ElementState
import common.GroupModel
import common.GroupViewModel
import common.LoadResult
import common.LoadedContent
import common.ViewElement
import kotlinx.coroutines.Deferred

/**
 * Special async group UI model which enables UI model definition to be bound or initialized in asynchronous way.
 */
open class AEGroupAsyncView : AEGroupAbstractView<GroupModel, GroupViewModel<GroupModel>>() {

    private var asyncBinding: ViewDataBinding? = null

    private var loadingJob: Deferred<LoadResult<out LoadedContent>>? = null

    lateinit var lazyDelegate: Lazy<*>

    final val binding: ViewDataBinding?
        get() = asyncBinding

    final fun onLoad() {
        super.onLoad()

        TODO()
    }

    /**
     * The annotation lets a lifecycle observer deliver ON_DESTROY here, and the method passes it
     * straight to the base onDestroy.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    override fun onDestroy() {
        super.onDestroy()
    }

    final fun createElement(): ViewElement {
        TODO()
    }

    final fun clearState(): ElementState {
        TODO()
    }

}
