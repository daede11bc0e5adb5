// Stand-in for the analytics SDK's hit sender (not served): keeps the page views and events it is given, in order.
package app

object CrmbSender {
    class Hit(val type: String, val name: String, val data: Map<String, Any>?)

    val hits: MutableList<Hit> = java.util.Collections.synchronizedList(ArrayList())

    fun sendPageView(name: String, data: Map<String, Any>?) {
        hits.add(Hit("pageView", name, data))
    }

    fun sendEvent(name: String, data: Map<String, Any>?) {
        hits.add(Hit("event", name, data))
    }
}
