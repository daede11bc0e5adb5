package o

// List context: its elements, the list elements and the consumed data
data class AnalyticsConnectorRegistrar(
    var elements: List<ListElement>,
    var listElements: ElementType?,
    var consumedData: ConsumedData
) {
    /**
     * The text says ListContext, not the class name, and lists all three properties.
     */
    override fun toString(): String {
        return "ListContext(elements=$elements, listElements=$listElements, consumedData=$consumedData)"
    }
}
