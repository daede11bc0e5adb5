package common

import model.KeyValuePair

/**
 * Root of the chart element models: the chart data the server sends with the element (drawn at
 * once) and, for a chart loaded separately, the source to load its data from.
 */
abstract class ChartElementModel : PresenterModel() {
    var chartData: ChartData? = null
    var source: ChartSource? = null
}

/** Where a chart's data is loaded from: the chart's name at the server and the call's parameters. */
open class ChartSource {
    lateinit var url: String
    var parameters: List<KeyValuePair>? = null
}
