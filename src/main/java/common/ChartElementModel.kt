package common

import android.os.Parcel
import android.os.Parcelable
import model.KeyValuePair

// The root of the chart element models (the first commit's o.AmountParserTemplate: the chart data the server
// sends with the element and, for a chart loaded separately, its source) under the name the presenters use.
typealias ChartElementModel = o.AmountParserTemplate

/** Where a chart's data is loaded from: the chart's name at the server and the call's parameters. */
open class ChartDataSource() : Parcelable {
    lateinit var url: String
    var parameters: List<KeyValuePair>? = null

    constructor(parcel: Parcel) : this() {
        url = parcel.readString() ?: ""
        parameters = parcel.createTypedArrayList(KeyValuePair.CREATOR)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeTypedList(parameters)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChartDataSource> {
            override fun createFromParcel(parcel: Parcel) = ChartDataSource(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ChartDataSource>(size)
        }
    }
}
