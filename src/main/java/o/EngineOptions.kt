/*
 * Holds an optional image-filter list and an optional extra string and writes them to a Parcel,
 * and subclasses append their own fields after these and override info and validate. Reading
 * follows the same order as writing: the filter count, the filters, then a presence flag and the
 * extra string.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class EngineOptions() : ParcelableModel {
    private val tag = "ImageInfo"

    open val info: String
        get() = tag
    var imgFilters: List<ImgFilter>? = null
    var extra: String? = null

    constructor(parcel: Parcel) : this() {
        // A count of -1 marks a null list, which leaves imgFilters null on read, while 0 gives an
        // empty list.
        val imgFiltersSize: Int = parcel.readInt()
        if (imgFiltersSize >= 0) {
            imgFilters = ArrayList()
            for (i in 0 until imgFiltersSize) {
                (imgFilters as MutableList<ImgFilter>).add(ParcelUtils.readItem(parcel))
            }
        }
        // The int flag is 1 when extra was present, so a null extra comes back as null and not as
        // an empty string.
        extra = if (parcel.readInt() == 0) null else parcel.readString()

    }

    override fun describeContents(): Int {
        return 0
    }

    open fun validate() {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (imgFilters == null) -1 else imgFilters?.size!!)
        imgFilters?.forEach {
            val parcelable = it as Parcelable
            // Each element is written with its class name first
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
        }
        extra?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        }?: run {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<EngineOptions> {
        override fun createFromParcel(parcel: Parcel): EngineOptions {
            return EngineOptions(parcel)
        }

        override fun newArray(size: Int): Array<EngineOptions?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return tag
    }

}
