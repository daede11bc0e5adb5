package app

import android.view.View

/** The bindings' click callback (o.ClickCallback) under the name the product state binding uses. */
class OnClickCallback(listener: Listener, sourceId: Int) : View.OnClickListener by o.ClickCallback(listener, sourceId) {
    interface Listener : o.ClickCallback.Listener
}
