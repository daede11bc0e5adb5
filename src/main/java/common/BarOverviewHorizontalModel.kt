package common

import android.os.Parcel
import android.os.Parcelable

/** The horizontal bar overview chart element (AEChartBarOverviewHorizontal). */
open class BarOverviewHorizontalModel : ChartElementModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String = "AEChartBarOverviewHorizontal"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BarOverviewHorizontalModel> {
            override fun createFromParcel(parcel: Parcel) = BarOverviewHorizontalModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BarOverviewHorizontalModel>(size)
        }
    }
}
