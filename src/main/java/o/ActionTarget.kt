package o

import android.os.Parcel
import android.os.Parcelable

/** Where a selector puts its choice: the key of the screen's element that takes it. */
open class ActionTarget() : ParcelableModel {
    lateinit var key: String

    constructor(parcel: Parcel) : this() {
        key = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
    }

    override fun describeContents() = 0

    override fun toString() = "ActionTarget"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionTarget> {
            override fun createFromParcel(parcel: Parcel) = ActionTarget(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ActionTarget>(size)
        }
    }
}

/** A group of the contacts selector (the server's "ContactGroup"). */
typealias ContactGroup = common.CountryDigest.ContactGroup
