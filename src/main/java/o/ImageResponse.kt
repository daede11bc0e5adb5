/*
 * Holds an image response field: a required EngineOptions details value plus an int index, carried
 * through a Parcel after the ResponseField state. validate reports a missing details value with a
 * RuntimeException.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImageResponse : ResponseField {
    final override val type: String = "AEImage"
    lateinit var details: EngineOptions
    @JvmField
    var index = 0

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        details = ParcelHelper.readParcelable(parcel) as EngineOptions
        index = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // An unset details makes this line throw UninitializedPropertyAccessException, the same
        // case validate turns into its own message. Unlike the nullable fields elsewhere, the
        // class name is written ahead of the object with no presence flag.
        val obj = details as Parcelable
        parcel.writeString(obj.javaClass.name)
        parcel.writeParcelable(obj, 0)
        parcel.writeInt(index)
    }

    final override fun validate() {
        super.validate()
        if (!::details.isInitialized) throw RuntimeException("Required response field image of type AEImage is missing")
    }

    override fun toString(): String {
        return "AEImage"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageResponse> = object : Parcelable.Creator<ImageResponse> {
            override fun createFromParcel(parcel: Parcel): ImageResponse {
                return ImageResponse(parcel)
            }

            override fun newArray(size: Int): Array<ImageResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
