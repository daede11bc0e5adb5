package o

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * View model of an element's view: the element's model and the enabled and visible states the view
 * follows. Attaching publishes the states not yet set (an element starts enabled and shown).
 */
abstract class AbstractViewModel<MODEL : BaseModel>(val model: MODEL) {

    val enabledLiveData: StateLiveData = StateLiveData()

    val visibleLiveData: StateLiveData = StateLiveData()

    var isAttached: Boolean = false
        private set

    open fun attach() {
        isAttached = true
        if (enabledLiveData.value == null) enabledLiveData.value = ElementState(true)
        if (visibleLiveData.value == null) visibleLiveData.value = ElementState(true)
    }
}

/**
 * The states of one of an element's flags.
 */
class StateLiveData : MutableLiveData<ElementState>() {

    // Observes the states for as long as the owner's lifecycle lasts.
    fun `MediaBrowserCompat$CustomActionResultReceiver`(owner: LifecycleOwner, observer: Observer<in ElementState>) =
        observe(owner, observer)
}

// The observer that hands each value (a token) to the given block.
fun enabledIn(onToken: (Any?) -> Unit): Observer<Any?> = Observer { onToken(it) }
