package o

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * A view that follows the lifecycle of the screen it is on: it is destroyed with it.
 */
interface ViewObserver : DefaultLifecycleObserver {

    fun onDestroy()

    override fun onDestroy(owner: LifecycleOwner) {
        onDestroy()
    }
}
