package app

import android.os.Parcel
import android.os.Parcelable

// The validator group's model (app.AEGroupValidator) is a group of elements.
typealias Validator = model.AEGroup

/** One condition of a validator group: an element's detail (key) and the value it must have (null: absent). */
open class ValidationEntry() : Parcelable {
    var key: String = ""
    var value: String? = null

    constructor(key: String, value: String?) : this() {
        this.key = key
        this.value = value
    }

    constructor(parcel: Parcel) : this(parcel.readString() ?: "", parcel.readString())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(value)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ValidationEntry> {
            override fun createFromParcel(parcel: Parcel) = ValidationEntry(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ValidationEntry>(size)
        }
    }
}
