/*
 * Base for view holders that keep a context and optional Details, bind a drawable, attach click
 * and long-click callbacks that receive a ViewHolderEvent, and track an optional position.
 */
package o

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View

abstract class ViewHolderBase(val context: Context, private val details: Details?) {

    abstract fun bind(drawable: Drawable): ViewHolderBase
    abstract fun setOnClick(view: View, listener: (event: ViewHolderEvent) -> Unit)
    abstract fun setOnLongClick(view: View, listener: (event: ViewHolderEvent) -> Unit)

    fun details(): Details? = details
    var position: Int? = null
}
