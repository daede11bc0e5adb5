/*
 * Parcelable response model of kind "ImageEmb" carrying one string, data. The parcel constructor
 * and writeToParcel must keep the same order: superclass fields first, then data.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImageEmbModel : ImageEmbBase {

    final override val kind = "ImageEmb"

    lateinit var data: String

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ImageEmbModel> {

            override fun createFromParcel(parcel: Parcel) = ImageEmbModel(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ImageEmbModel?>(size)
        }
    }

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string in the parcel becomes "", so data is always set after unparcelling.
        data = parcel.readString() ?: ""
    }

    override fun writeToParcel(target: Parcel, flags: Int) {
        super.writeToParcel(target, flags)
        target.writeString(data)
    }

    final override fun validate() {
        super.validate()

        // Only the no-argument constructor can leave data unset, and validate rejects that object.
        if (!this::data.isInitialized) {
            throw RuntimeException("Required response field data of type ${kind} is missing")
        }
    }

    override fun toString(): String {
        return "ImageEmb"
    }
}
