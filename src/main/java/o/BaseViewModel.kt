package o

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Base of the screens' view models: [effects] carries the effects the screen observes and applies. */
open class BaseViewModel : ViewModel() {

    val effects = Effects()

    class Effects : MutableLiveData<UiEffect>() {
        /** Hands the effect to the screen on the main thread. */
        fun post(effect: UiEffect) = postValue(effect)
    }
}
