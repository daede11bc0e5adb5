package o

import android.os.Parcel
import android.os.Parcelable

/** A model's extra data: the server sends it, nothing in the app reads a field of it. */
open class ExtraData() : ParcelableModel {
    constructor(parcel: Parcel) : this()

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {}
    override fun toString() = "ExtraData"

    companion object CREATOR : Parcelable.Creator<ExtraData> {
        override fun createFromParcel(parcel: Parcel) = ExtraData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ExtraData>(size)
    }
}
