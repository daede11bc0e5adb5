package o

import android.os.Parcel

/**
 * Root of the chart element models that name their server type as templateName (the half-circle
 * pipe and the bubble chart): a chart element whose type the registry reads is that name. A chart
 * the user selects in (the bubble chart) keeps its selection, the selected keys joined by commas,
 * as the server sent it and as the user changed it.
 */
abstract class ChartTemplate : common.ChartElementModel {
    abstract val templateName: String

    var selection: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        selection = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(selection)
    }

    override val typeName: String
        get() = templateName
}
