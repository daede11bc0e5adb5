/*
 * A list operation carrying the ids of elements to delete. After the base data it writes the id
 * count and then each id string, and the Parcel constructor reads them back in that order.
 * validate throws if the id list was never set, which happens when the count read is negative.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ListOperationDelete : ListOperation {
    final override val typeName: String = "ListOperationDelete"
    lateinit var elementIdList: List<String>

    constructor() : super()

    override fun toString(): String = "ListOperationDelete"

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // Reading the list before assignment throws, so elementIdList must be set before
        // parceling.
        dest.writeInt(elementIdList.size)
        for (listValue in elementIdList) {
            dest.writeString(listValue)
        }
    }

    final override fun validate() {
        super.validate()
        if (!(::elementIdList.isInitialized)) {
            throw RuntimeException("Required response field elementIdList of type ListOperationDelete is missing")
        }
    }

    public constructor(by: Parcel) : super(by) {
        val elementIdListNum = by.readInt()
        // A count of 3 adds three ids and a count of 0 gives an empty list. A negative count
        // leaves the property unset.
        if (elementIdListNum >= 0) {
            elementIdList = ArrayList()
            // Each null id read back is stored as an empty string, so the list length matches the
            // count read.
            for (i in 1..elementIdListNum) {
                (elementIdList as MutableList<String>).add(by.readString() ?: "")
            }
        }
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOperationDelete> = object: Parcelable.Creator<ListOperationDelete> {
            override public fun createFromParcel(by: Parcel): ListOperationDelete {
                return ListOperationDelete(by)
            }

            override public fun newArray(size: Int): Array<ListOperationDelete?> {
                return arrayOfNulls<ListOperationDelete>(size)
            }
        }
    }
}
