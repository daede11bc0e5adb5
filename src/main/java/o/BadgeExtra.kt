package o

import android.os.Parcel
import android.os.Parcelable

/** The notification badge label's second badge data: the colour its badge is tinted in (colorHex). */
open class BadgeExtra() : ParcelableModel {
    var colorHex: String = ""

    constructor(parcel: Parcel) : this() {
        colorHex = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(colorHex)

    override fun describeContents() = 0

    override fun toString() = "BadgeExtra"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeExtra> {
            override fun createFromParcel(parcel: Parcel) = BadgeExtra(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BadgeExtra>(size)
        }
    }
}
