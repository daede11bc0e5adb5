package o

import android.os.Parcel

/**
 * Root of the chart element models that name their server type as templateName (the half-circle
 * pipe and the bubble chart): a chart element whose type the registry reads is that name.
 */
abstract class ChartTemplate : common.ChartElementModel {
    abstract val templateName: String

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override val typeName: String
        get() = templateName
}
