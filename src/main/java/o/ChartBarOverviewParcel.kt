package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Adds no parcelled state; the title is a fixed constant that is never written to the parcel.
 */
open class ChartBarOverviewParcel : AmountParserTemplate {
    private val label: String = "AEChartBarOverview"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Final, so subclasses cannot change the type name that toString also returns.
     */
    final override val typeName: String
        get() = label

    /**
     * Delegates only; the Parcel constructor reads nothing extra, so both sides stay in step.
     */
    override open fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    /**
     * Final and only delegates, so subclasses cannot hook validate here.
     */
    final override fun validate() {
        super.validate()
    }

    override open fun toString(): String = label

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartBarOverviewParcel> = object : Parcelable.Creator<ChartBarOverviewParcel> {
            override fun createFromParcel(parcel: Parcel): ChartBarOverviewParcel =
                    ChartBarOverviewParcel(parcel)

            override fun newArray(size: Int): Array<ChartBarOverviewParcel?> = arrayOfNulls(size)
        }
    }
}
