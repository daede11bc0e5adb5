/*
 * Holds a radio-group input item whose list of radio items can be sent through a Parcel after the
 * parent's fields. The data is a count followed by each item. validate requires that the list was
 * filled in.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class RadioGroupInput : DateFormat {
    lateinit var items: List<RadioItem>

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        val count: Int = parcel.readInt()
        // A negative count leaves the items unassigned, so a later validate throws. A count of 0
        // gives an empty list.
        if (count >= 0) {
            items = mutableListOf()
            for (i in 0 until count) {
                val tempItem: RadioItem = ParcelHelper.readParcelable(parcel)
                (items as MutableList<RadioItem>).add(tempItem)
            }
        }
    }


    final override val typeName: String = "AEInputRadios"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // This count must come first, because the parcel constructor reads it to learn how many
        // items to read.
        dest.writeInt(items.size)
        // Each item is written as its class name followed by the parcelable itself
        items.forEach {
            val itemParcelable = it as Parcelable
            dest.writeString(itemParcelable.javaClass.name)
            dest.writeParcelable(itemParcelable, 0)
        }
    }

    final override fun validate() {
        super.validate()
        // The check throws only when the list was never assigned. An empty list passes.
        if (!::items.isInitialized) throw RuntimeException("Required response field items of type AEInputRadios is missing")
    }

    override fun toString(): String {
        return typeName
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RadioGroupInput> {
            override fun createFromParcel(parcel: Parcel): RadioGroupInput {
                return RadioGroupInput(parcel)
            }

            override fun newArray(size: Int): Array<RadioGroupInput?> {
                return arrayOfNulls(size)
            }
        }
    }
}
