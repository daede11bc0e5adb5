/*
 * RadioItem is a CheckableItem option that pairs a string id with a RadioItemValue, reporting the
 * id as its value and the RadioItemValue as its start label. It is parcelled as the id, then the
 * value's class name, then the value itself, and CREATOR rebuilds it through the Parcel
 * constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class RadioItem() : CheckableItem(), ParcelableResponse {
    var itemName: String = "RadioItem"

    lateinit var id: String

    lateinit var item: RadioItemValue

    // An option of the radio list: its id the value, its caption the start text.
    override val value: String?
        get() = id

    override val startLabel: RadioItemValue
        get() = item

    constructor(parcel: Parcel) : this() {
        this.id = parcel.readString() ?: ""
        // The value is read back through ParcelHelper.readParcelable after the id, the same order
        // writeToParcel uses.
        this.item = ParcelHelper.readParcelable(parcel)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The value is preceded by its class name
        parcel.writeString((item as Parcelable).javaClass.name)
        parcel.writeParcelable(item as Parcelable, 0)
    }

    override fun toString() = "RadioItem"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RadioItem> {
            override fun newArray(size: Int): Array<RadioItem?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): RadioItem {
                return RadioItem(parcel)
            }
        }
    }
}
