/*
 * Carries a required list of card picker items on top of PickerModel, and moves that list through
 * an Android Parcel as a count followed by the items.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import shared.CreditCardPickerItem as Item

open class ItemsResponse : PickerModel {
    final override val typeName = "AEBankCardPicker"
    /**
     * The tag always equals typeName, "AEBankCardPicker".
     */
    override val tag get() = typeName

    lateinit var items: kotlin.collections.List<Item>

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A count of 2 reads two items in order, and 0 gives an empty list. A negative count
        // leaves items unset, so validate then throws.
        val count = parcel.readInt()
        if (count >= 0) {
            items = ArrayList()
            for (idx in 0 until count) {
                (items as MutableList<Item>).add(ParcelUtils.readParcelable(parcel))
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Reading items.size throws if the lateinit list was never set, so writing needs a loaded
        // list.
        parcel.writeInt(items.size)
        items.forEach { item ->
            // Each item is preceded by its class name
            val parcelable = item as Parcelable
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
        }
    }

    final override fun validate() {
        super.validate()
        if (!::items.isInitialized) throw RuntimeException("Required response field items of type AEBankCardPicker is missing")
    }

    override fun toString(): String {
        return "AEBankCardPicker"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemsResponse> = object : Parcelable.Creator<ItemsResponse> {
            override fun newArray(size: Int): Array<ItemsResponse?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ItemsResponse {
                return ItemsResponse(parcel)
            }
        }
    }
}
