package common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * A model's on/off flag (visible, enabled) as the presenter of the screen's owner sees it: each
 * value of the model's live data reaches observers as a VisibilityState. A flag not yet set is on.
 */
class FlagLiveData(val owner: LifecycleOwner, private val source: LiveData<Boolean>) : MediatorLiveData<VisibilityState>() {

    init {
        addSource(source) { value = VisibilityState(it != false) }
    }

    val isOn: Boolean
        get() = source.value != false
}
