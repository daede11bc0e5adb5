/*
 * Parcelable model for a point-of-interest contact: a required title plus an optional subtitle,
 * note and url. Each optional string is preceded by a 0/1 flag. The constructor reads fields in
 * the order writeToParcel writes them, so adding or reordering a field means changing both
 * together.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import internal.ParcelableModel

open class PoiContact() : ParcelableModel {

    var name: String = "POIContact"

    lateinit var title: String

    var subtitle: String? = null

    var note: String? = null

    var url: String? = null

    constructor(parcel: Parcel) : this() {
        // A null string read from the parcel becomes empty, so title is assigned after
        // unparcelling.
        title = parcel.readString() ?: ""

        if (parcel.readInt() != 0) {
            subtitle = parcel.readString()
        }

        if (parcel.readInt() != 0) {
            note = parcel.readString()
        }

        if (parcel.readInt() != 0) {
            url = parcel.readString()
        }
    }

    /**
     * The flags argument is not consulted, so the layout is the same for every write.
     */
    override fun writeToParcel(p0: Parcel, p1: Int) {
        p0.writeString(title)

        if (subtitle != null) {
            p0.writeInt(1)
            p0.writeString(subtitle)
        } else {
            p0.writeInt(0)
        }

        if (note != null) {
            p0.writeInt(1)
            p0.writeString(note)
        } else {
            p0.writeInt(0)
        }

        if (url != null) {
            p0.writeInt(1)
            p0.writeString(url)
        } else {
            p0.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "POIContact"
    }

    companion object {

        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<PoiContact> = object : Parcelable.Creator<PoiContact> {

            override fun createFromParcel(p0: Parcel) = PoiContact(p0)

            override fun newArray(size: Int) = arrayOfNulls<PoiContact>(size)

        }
    }

}
