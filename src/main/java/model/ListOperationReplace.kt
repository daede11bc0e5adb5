/*
 * Holds the element list that replaces a list's contents. The list is parcelled after the
 * ListOperation fields as a count followed by one entry per element. validate rejects an instance
 * whose list was never set.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ListOperationReplace : ListOperation {

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // The count comes right after the superclass fields, matching where writeToParcel puts it.
        val size = parcel.readInt()
        // A negative count leaves listElements uninitialized, and a count of 0 gives an empty
        // list.
        if (size >= 0) {
            this.listElements = ArrayList<ListElement>().apply {
                repeat(size) {
                    add(ParcelHelper.readTypedParcelable(parcel))
                }
            }
        }
    }

    override val typeName: String get() = "ListOperationReplace"

    override fun toString(): String {
        return "ListOperationReplace"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // This throws if listElements was never assigned, because Kotlin rejects reads of an
        // uninitialized lateinit property.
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
            throw RuntimeException("Required response field listElements of type ListOperationReplace is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOperationReplace> =
            object : Parcelable.Creator<ListOperationReplace> {
                override fun createFromParcel(parcel: Parcel) = ListOperationReplace(parcel)
                override fun newArray(size: Int) = arrayOfNulls<ListOperationReplace?>(size)
            }
    }
}
