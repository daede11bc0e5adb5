/*
 * Holds bar chart data: a required list of ChartBarResult entries plus an optional icon and
 * remark. It writes to and reads from a Parcel in the order results, icon, remark. The title is
 * never parcelled, so a restored instance keeps the default title.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

open class ChartBarData() : ParcelableModel {
    var title: String = "ChartBarData"

    lateinit var results: List<ChartBarResult>

    var icon: Icon? = null

    var remark: String? = null

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count goes first so the reader knows how many class-name-plus-object pairs follow;
        // for three results that is one int, then three pairs.
        parcel.writeInt(results.size)
        for (element in results) {
            val used = element as Parcelable
            parcel.writeString(used::class.java.name)
            parcel.writeParcelable(used, 0)
        }
        ParcelHelper.writeParcelable(parcel, icon)
        parcel.apply {
            // Remark is guarded by a 1/0 flag, so a null remark is restored as null rather than
            // read as a string.
            if (remark != null) {
                writeInt(1)
                writeString(remark)
            } else writeInt(0)
        }
    }

    constructor(parcel: Parcel) : this() {
        with(parcel) {
            with(readInt()) {
                // A negative count leaves results unassigned, so any later read of it throws.
                if (this >= 0) {
                    val tmpResults = ArrayList<ChartBarResult>()
                    for (i in 0 until this) {
                        tmpResults.add(ParcelHelper.readParcelable<ChartBarResult>(parcel))
                    }
                    results = tmpResults
                }
            }
            with(readInt()) {
                this@ChartBarData.icon = if (this != 0) {
                    ParcelHelper.readParcelable(parcel)
                } else null
            }
            with(readInt()) {
                this@ChartBarData.remark = if (this != 0) {
                    readString()
                } else null
            }
        }
    }

    override fun toString(): String {
        return "ChartBarData"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartBarData> = object : Parcelable.Creator<ChartBarData> {
            override fun newArray(size: Int): Array<ChartBarData?> = Array(size) { null }

            override fun createFromParcel(parcel: Parcel): ChartBarData = ChartBarData(parcel)
        }
    }
}
