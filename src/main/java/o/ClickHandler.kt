package o

import android.view.View

/** A binding's click listener: tells its [Handler] which of its listeners ([viewId]) was clicked. */
class ClickHandler(private val handler: Handler, private val viewId: Int) : View.OnClickListener {
    override fun onClick(view: View) = handler.onClick(viewId)

    interface Handler {
        fun onClick(viewId: Int)
    }

    /** The listener under the name the wallet binding implements, its click as onClickCallback. */
    interface BindingCallback : Handler {
        override fun onClick(viewId: Int) = onClickCallback(viewId)

        fun onClickCallback(sourceId: Int)
    }
}
