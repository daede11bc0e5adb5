/*
 * Models a chart variant typed "AEChartBarBreakdown" that adds no state to AmountParserTemplate.
 * Parceling and validation simply defer to the parent, and the parcel carries only the parent's
 * fields. Its CREATOR lets Android rebuild an instance from such a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class BreakdownResult : AmountParserTemplate {
    final override val typeName = "AEChartBarBreakdown"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "AEChartBarBreakdown"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BreakdownResult> = object : Parcelable.Creator<BreakdownResult> {
            override fun newArray(size: Int): Array<BreakdownResult?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BreakdownResult {
                return BreakdownResult(parcel)
            }
        }
    }
}
