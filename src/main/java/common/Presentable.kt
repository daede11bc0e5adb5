package common

import android.view.View
import androidx.databinding.ViewDataBinding

/**
 * What a screen needs of an element's presenter: its view and data binding, its visibility, the
 * details it adds to events, and the bind/destroy calls of its lifecycle.
 */
interface Presentable {
    val binding: ViewDataBinding

    fun getView(): View

    fun isVisible(): Boolean

    fun asPresentable(): Presentable

    // Makes the element's view clickable with the given listener.
    fun setClickListener(listener: View.OnClickListener): Boolean {
        getView().setOnClickListener(listener)
        return true
    }

    fun getDetails(): EventDetails

    fun fillDetails(details: EventDetails): EventDetails

    fun onBind()

    fun onDestroy()
}
