/*
 * Base Parcelable chart model that stores no data of its own. writeToParcel writes nothing and the
 * parcel constructor reads nothing, so CREATOR always rebuilds a plain ChartData. update and
 * validate do nothing here and are left for subclasses to override.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ChartData() : ParcelableChartData {
    @JvmField
    var typeName: String = "ChartData"

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ChartData"
    }

    open fun update() {}

    // Throws when a required field did not arrive (the chart data models check theirs).
    open fun validate() {}

    override fun writeToParcel(dest: Parcel, flags: Int) {}

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartData> = object : Parcelable.Creator<ChartData> {
            override fun newArray(size: Int): Array<ChartData?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(src: Parcel): ChartData {
                return ChartData(src)
            }
        }
    }
}
