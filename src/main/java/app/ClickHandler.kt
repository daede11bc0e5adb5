package app

import android.view.View

/** Click listener of a binding: passes the click on to the binding with the number it was made with. */
class ClickHandler(private val listener: DataBindingListener, private val sourceId: Int) : View.OnClickListener {
    override fun onClick(view: View) = listener._internalCallbackOnClick(sourceId, view)

    interface DataBindingListener {
        fun _internalCallbackOnClick(index: Int, view: View)
    }
}
