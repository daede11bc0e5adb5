/*
 * A Parcelable response model with one required string field, data. The field is appended after
 * the base fields when parceling, and validate checks that it was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class FileEmb : ResponseModel {
    @JvmField
    var tag: String = "FileEmb"

    lateinit var data: String

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FileEmb> {
            override fun newArray(size: Int): Array<FileEmb?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): FileEmb = FileEmb(parcel)
        }
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes empty, so after unparceling data is always
        // initialized and validate passes for it.
        data = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(data)
    }

    final override fun validate() {
        super.validate()
        if (!::data.isInitialized) {
            throw RuntimeException("Required response field data of type FileEmb is missing")
        }
    }

    override fun toString(): String = "FileEmb"
}
