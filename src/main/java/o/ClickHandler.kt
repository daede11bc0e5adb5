package o

import android.view.View

/** A binding's click listener: tells its [Handler] which of its listeners ([viewId]) was clicked. */
class ClickHandler(private val handler: Handler, private val viewId: Int) : View.OnClickListener {
    override fun onClick(view: View) = handler.onClick(viewId)

    interface Handler {
        fun onClick(viewId: Int)
    }
}
