/*
 * Carries a notification badge's title, optional subtitle and link, and a count between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order: title, then a 0/1 presence flag before each optional string, then count. CREATOR
 * lets the platform rebuild instances through that constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class NotificationBadge() : ParcelableModel {

    var name: String = "NotificationBadge"

    lateinit var title: String

    var subtitle: String? = null

    var url: String? = null

    var count: Int = 0

    constructor(parcel: Parcel) : this() {
        title = parcel.readString() ?: ""

        // A flag of 0 leaves subtitle null, and any nonzero value means a string follows.
        if (parcel.readInt() != 0) {
            subtitle = parcel.readString()
        }

        if (parcel.readInt() != 0) {
            url = parcel.readString()
        }

        count = parcel.readInt()
    }

    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(title)

        if (subtitle != null) {
            p0.writeInt(1)
            p0.writeString(subtitle)
        } else {
            p0.writeInt(0)
        }

        if (url != null) {
            p0.writeInt(1)
            p0.writeString(url)
        } else {
            p0.writeInt(0)
        }

        p0.writeInt(count)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NotificationBadge"
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<NotificationBadge> = object : Parcelable.Creator<NotificationBadge> {

            override fun createFromParcel(p0: Parcel) = NotificationBadge(p0)

            override fun newArray(size: Int) = arrayOfNulls<NotificationBadge>(size)

        }
    }

}
