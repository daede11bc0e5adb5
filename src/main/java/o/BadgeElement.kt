/*
 * A parcelable badge item holding one required Text, an index and an optional count, stored after
 * BaseItem's own parceled fields. The Parcel constructor reads fields in the same order that
 * writeToParcel writes them, and validate then checks that the text was set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class BadgeElement : BaseItem {

    private val tag = "AELabel"

    override val typeName = tag

    lateinit var content: Text
    var index: Int = -1
    var count: Int? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        content = ParcelUtils.readParcelable<Text>(parcel)
        index = parcel.readInt()
        // A zero int means count was null; any other int is followed by the value, so flag 1 then
        // 5 gives a count of 5.
        count = if (parcel.readInt() != 0) parcel.readInt() else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        val parcelable = content as Parcelable
        parcel.writeString(parcelable.javaClass.name)
        parcel.writeParcelable(parcelable, 0)
        parcel.writeInt(index)
        ParcelUtils.writeInt(parcel, count)

    }

    override fun validate() {
        super.validate()
        if (!::content.isInitialized) {
            throw RuntimeException("Required response field text of type AELabel is missing")
        }

    }

    override fun toString(): String { return tag }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeElement> {
            override fun createFromParcel(parcel: Parcel): BadgeElement = BadgeElement(parcel)

            override fun newArray(size: Int): Array<BadgeElement?> = arrayOfNulls(size)
        }
    }
}
