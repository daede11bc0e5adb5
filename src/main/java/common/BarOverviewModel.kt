package common

import android.os.Parcel
import android.os.Parcelable

/** The bar overview chart element (AEChartBarOverview). */
open class BarOverviewModel : ChartElementModel {
    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String = "AEChartBarOverview"

    override val typeName: String
        get() = toString()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BarOverviewModel> {
            override fun createFromParcel(parcel: Parcel) = BarOverviewModel(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BarOverviewModel>(size)
        }
    }
}
