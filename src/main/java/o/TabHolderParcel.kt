/*
 * Holds a tab's key, title, content object and optional extra, and flattens them to an Android
 * Parcel and back. writeToParcel and the Parcel constructor must walk the fields in the same
 * order: key, title, the content's class name followed by the content, then the extra with its
 * presence flag.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class TabHolderParcel : ResponseModel {
    @JvmField
    var label = "TabHolder"

    override fun describeContents(): Int {
        return 0
    }

    lateinit var key: String

    lateinit var title: String

    lateinit var content: TabContent

    @JvmField
    var extra: TabExtra? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        // A null string read back still initializes the lateinit field, so later reads of key and
        // title do not throw.
        key = parcel.readString() ?: ""
        title = parcel.readString() ?: ""

        content = readTypedParcelable(parcel)

        // The optional part is preceded by a presence flag
        if (parcel.readInt() != 0) {
            this.extra = readTypedParcelable(parcel)
        }
    }

    override fun toString(): String = "TabHolder"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.key)
        parcel.writeString(this.title)
        // The concrete class name is written ahead of the content, matching the read in the
        // constructor, which expects it there.
        parcel.writeString(this.content::class.java.name)
        parcel.writeParcelable(this.content as Parcelable, 0)
        writeNullableParcelable(parcel, this.extra as Parcelable?)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TabHolderParcel> {
            override fun createFromParcel(parcel: Parcel): TabHolderParcel {
                return TabHolderParcel(parcel)
            }

            override fun newArray(size: Int): Array<TabHolderParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
