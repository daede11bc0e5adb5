package app

import android.os.Parcel
import android.os.Parcelable

/**
 * One named value of a tracked page or event, or of the push data that opens login ("mtpd"); a
 * null value leaves the entry out.
 */
data class KeyValue(val name: String?, val value: String?) : Parcelable {

    private constructor(parcel: Parcel) : this(parcel.readString(), parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = object : Parcelable.Creator<KeyValue> {
            override fun createFromParcel(parcel: Parcel) = KeyValue(parcel)
            override fun newArray(size: Int) = arrayOfNulls<KeyValue?>(size)
        }
    }
}
