package app

open class NamedPayload(val name: String?, var payload: Map<String, Any>?) {
    /**
     * Each instance takes the next shared index, so the first is 12345, the next 12346.
     */
    val index = counter++

    companion object {
        // Indices are shared by all instances and start at this value
        private var counter = 12345
    }

    open fun handle(session: PayloadSession) {
    }

    open fun applyPayload(session: PayloadSession) {
        // Does nothing when there is no current holder or it has no custom action results.
        val encodedData = session.currentHolder()?.customActionResults ?: return
        for (data in NodeCollector.collect(encodedData) ?: emptyList()) {
            (data as? PayloadNode)?.addEntries(payload)
        }
    }
}
