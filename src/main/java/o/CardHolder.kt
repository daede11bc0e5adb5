package o

import android.view.View
import android.widget.TextView

/**
 * Base holder with position and reference to a callback
 */
abstract class CardHolder(
        val callback: (CardHolder) -> Unit,
        val position: Int) {

    abstract fun primaryView(): TextView

    abstract fun secondaryView(): TextView

    /**
     * A null secondary hides the second view; a non-null one sets its text but never makes it
     * visible again.
     */
    protected fun bindText(primary: String, secondary: String?) {
        // bind primary text
        primaryView().text = primary
        // bind secondary text
        secondary?.let {
            secondaryView().text = secondary
        } ?: run {
            secondaryView().visibility = View.GONE
        }
    }

}
