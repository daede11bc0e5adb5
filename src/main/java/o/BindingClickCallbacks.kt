package o

import android.view.View

// The bindings' click callback (o.ClickCallback) under the names the muci.ui mapper's dialog, list and
// form bindings use, with the listener names they implement.

class OnClickListener(listener: Listener, sourceId: Int) : View.OnClickListener by ClickCallback(listener, sourceId) {
    interface Listener : ClickCallback.Listener
}

class ListenerBinding(listener: Listener, sourceId: Int) : View.OnClickListener by ClickCallback(listener, sourceId) {
    interface Listener : ClickCallback.Listener
}

class ClickListenerAdapter(listener: Listener, sourceId: Int) : View.OnClickListener by ClickCallback(listener, sourceId) {
    interface Listener : ClickCallback.Listener
}

class OnClickCallback(listener: BindingHost, sourceId: Int) : View.OnClickListener by ClickCallback(listener, sourceId) {
    interface BindingHost : ClickCallback.Listener

    interface InvalidateListener : BindingHost
}
