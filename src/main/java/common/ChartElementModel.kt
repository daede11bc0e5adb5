package common

import android.os.Parcel
import android.os.Parcelable
import model.KeyValuePair
import o.ParcelHelper

/**
 * Root of the chart element models: the chart data the server sends with the element (drawn at
 * once) and, for a chart loaded separately, the source to load its data from. Both travel in the
 * parcel after the base fields, each behind a presence flag.
 */
abstract class ChartElementModel : PresenterModel {
    var chartData: ChartData? = null
    var source: ChartDataSource? = null

    constructor() : super()

    // The element's type as the server names it (its toString), which the element registry goes by.
    override val typeName: String
        get() = toString()

    constructor(parcel: Parcel) : super(parcel) {
        chartData = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null
        source = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelHelper.writeParcelable(dest, chartData)
        ParcelHelper.writeParcelable(dest, source)
    }
}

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
