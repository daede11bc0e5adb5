/*
 * HungaryPayerIdParser carries an id and a name and writes them to an Android Parcel in a fixed
 * order, id then name. Its nested Result holds a title, an optional note and a list of
 * WorkingHoursEntry items. For both classes, CREATOR rebuilds the object through its Parcel
 * constructor, so each read in that constructor must match writeToParcel field for field.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class HungaryPayerIdParser() : ParcelableResponse {
    /**
     * A fixed tag that writeToParcel never writes, so a rebuilt object gets the default again.
     */
    var serviceName: String = "POIService"

    lateinit var id: String
    lateinit var name: String

    /**
     * Reads in the same order writeToParcel writes; a null string read back becomes "".
     */
    constructor(parcel: Parcel) : this() {
        id = parcel.readString() ?: ""
        this.name = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
    }

    /**
     * Returns the fixed tag, not the id or name.
     */
    override fun toString() = "POIService"

    open class Result() : ParcelableResponse {
        var label: String = "POIWorkingHours"

        lateinit var title: String

        var note: String? = null

        lateinit var items: List<WorkingHoursEntry>

        constructor(parcel: Parcel) : this() {
            this.title = parcel.readString() ?: ""
            // The note is stored as a presence flag and then the string, so a note "closed" is
            // written as 1 followed by "closed", and a null note as a single 0 with no string
            // after it.
            this.note = if (parcel.readInt() == 0) null else parcel.readString()
            // A negative count leaves the list unset
            val size = parcel.readInt()
            if (size >= 0) {
                this.items = ArrayList()
                for (i in 0 until size) {
                    (items as MutableList<WorkingHoursEntry>).add(ParcelHelper.readParcelable(parcel))
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (note == null)
                parcel.writeInt(0)
            else {
                parcel.writeInt(1)
                parcel.writeString(note)
            }
            // The count goes first so the reader knows how many entries follow; an empty list
            // writes just 0.
            parcel.writeInt(items.size)
            for (item in items) {
                // Each entry is preceded by its class name
                parcel.writeString((item as Parcelable).javaClass.name)
                parcel.writeParcelable(item as Parcelable, 0)
            }
        }

        override fun toString() = "POIWorkingHours"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun newArray(size: Int): Array<Result?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel): Result {
                    return Result(parcel)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HungaryPayerIdParser> {
            override fun newArray(size: Int): Array<HungaryPayerIdParser?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): HungaryPayerIdParser {
                return HungaryPayerIdParser(parcel)
            }
        }
    }
}
