package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The model of a web page with a toolbar (WebViewBinding): the page's load progress, and the
 * toolbar's actions (back, forward, close) sent to whoever shows the page.
 */
class WebViewModel : ViewModel() {

    @JvmField
    val progress: MutableLiveData<Int> = MutableLiveData(0)

    @JvmField
    val actions: Actions = Actions()

    /** The toolbar's actions, each delivered to the observer once. */
    class Actions : LiveData<Any>() {
        fun send(action: Any) = postValue(action)
    }

    sealed class NavigationAction {
        object Back : NavigationAction()

        object Forward : NavigationAction()
    }
}

sealed class WebViewEvent {
    /** The page is closed; [result] is what it hands back, [reload] whether the screen before reloads. */
    class Close(val result: Any? = null, val reload: Boolean = false) : WebViewEvent() {
        // The form the binding calls: bit 1 of [defaults] takes the default result, bit 2 the default reload.
        constructor(result: Any?, reload: Boolean, defaults: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) :
            this(if (defaults and 1 != 0) null else result, if (defaults and 2 != 0) false else reload)
    }
}
