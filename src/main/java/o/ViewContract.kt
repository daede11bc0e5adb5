package o

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * What a screen needs of an element's view: its binding and root view, a click listener, its saved
 * state, and the calls that start and end its observers.
 */
interface ViewContract {

    fun getBinding(): ViewDataBinding?

    fun getRootView(): View

    // False when the view takes no click listener.
    fun setOnClickListener(listener: View.OnClickListener): Boolean

    fun isAvailable(): Boolean

    fun restoreState(state: SavedState): SavedState

    fun getSavedState(): SavedState

    fun attachObservers()

    fun onDestroy()
}
