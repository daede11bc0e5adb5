/*
 * Holds a list insert with an optional label, an int mode and the list elements to insert.
 * writeToParcel writes these after the ListOperation fields in a fixed order: the label flag and
 * label, the mode, the element count, then each element. The Parcel constructor reads them back in
 * that same order. validate requires listElements.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ListOperationInsert : ListOperation {

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A flag of 1 is followed by the label string, and a flag of 0 means null.
        this.label = if (parcel.readInt() != 0) parcel.readString() else null
        this.mode = parcel.readInt()
        val size = parcel.readInt()
        // With a negative count, listElements stays uninitialized, so a later validate throws.
        if (size >= 0) {
            this.listElements = ArrayList<ListElement>().apply {
                repeat(size) {
                    // Reads one element per counted entry.
                    add(ParcelHelper.readTypedParcelable(parcel))
                }
            }
        }
    }

    var label: String? = null
    /**
     * Keeps 1 unless a parcel or a caller sets it.
     */
    var mode: Int = 1

    override fun toString(): String {
        return "ListOperationInsert"
    }

    override val typeName: String get() = "ListOperationInsert"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        if (this.label != null) {
            parcel.writeInt(1)
            parcel.writeString(this.label)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(this.mode)
        // listElements must be assigned before writing, because reading an uninitialized lateinit
        // throws. Two elements write 2, and then a class name and a parcelable for each.
        parcel.writeInt(this.listElements.size)
        // each element goes out with its class name ahead of it
        listElements.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it as Parcelable, 0)
        }
    }

    lateinit var listElements: List<ListElement>

    override fun validate() {
        super.validate()
        if (!::listElements.isInitialized) {
            throw RuntimeException("Required response field listElements of type ListOperationInsert is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOperationInsert> =
            object : Parcelable.Creator<ListOperationInsert> {
                override fun createFromParcel(parcel: Parcel) = ListOperationInsert(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ListOperationInsert?>(size)
            }
    }
}
