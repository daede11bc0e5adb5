package app

import android.view.View

/**
 * The bindings' click callback (o.ClickCallback) under the name the app's bindings use, with the
 * listener names they implement.
 */
class ClickCallback(listener: Listener, sourceId: Int) : View.OnClickListener by o.ClickCallback(listener, sourceId) {
    interface Listener : o.ClickCallback.Listener
    interface BindingInterface : Listener
}
