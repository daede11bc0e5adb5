/*
 * Describes a data request by a tag and an optional list of key-value pairs, and round-trips both
 * through a Parcel. The writer emits the tag, then the list size or -1 for a null list, then each
 * pair as its class name and parcelable data. The parcel constructor reads that sequence back in
 * the same order.
 */
package common

import o.*
import android.os.Parcel
import android.os.Parcelable

open class FetchData() : DataRequest {

    var label = "FetchData"

    lateinit var tag: String
    var items: List<KeyValuePair>? = null

    override fun describeContents() = 0
    override fun toString() = "FetchData"

    constructor(parcel: Parcel) : this() {
        tag = parcel.readString() ?: ""

        // a negative length marks a missing list
        val len = parcel.readInt()
        if (len >= 0) {
            // Example: a written size of 0 gives an empty list, while -1 leaves items null, so
            // null and empty stay distinct after the round trip.
            items = mutableListOf()
            (0 until len).forEach { _ ->
                (items as MutableList<KeyValuePair>).add(parcel.readTypedParcelable())
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tag)

        val size = items?.size ?: -1
        parcel.writeInt(size)

        items?.also {
            it.forEach { i: KeyValuePair ->
                val name = i.javaClass.name
                parcel.writeString(name)
                parcel.writeParcelable(i as Parcelable,0)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FetchData> {
            override fun createFromParcel(parcel: Parcel): FetchData {
                return FetchData(parcel)
            }

            override fun newArray(size: Int): Array<FetchData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
