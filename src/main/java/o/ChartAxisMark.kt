/*
 * Models a chart axis mark, an integer index with its text, that can be sent through a Parcel with
 * the index first. title keeps its default and is never written.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class ChartAxisMark : ParcelableModel {
    /**
     * Delegates.notNull throws IllegalStateException if index is read before it is assigned, and
     * writeToParcel reads it.
     */
    var index: Int by Delegates.notNull()

    var title: String = "ChartAxisMark"

    lateinit var text: String

    constructor() {
    }

    constructor(source: Parcel) : this() {
        this.index = source.readInt()
        // A null text in the parcel becomes an empty string.
        this.text = source.readString().orEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.index)
        dest.writeString(this.text)
    }

    override fun toString(): String {
        return "ChartAxisMark"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChartAxisMark> = object : Parcelable.Creator<ChartAxisMark> {
            override fun newArray(size: Int): Array<ChartAxisMark?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): ChartAxisMark {
                return ChartAxisMark(source)
            }
        }
    }
}
