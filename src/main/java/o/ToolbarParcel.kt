/*
 * Carries two optional lists of action wrappers and flattens both into a Parcel, one after the
 * other. Each list is written as a count, with -1 for null, followed by each item's class name and
 * the item itself. The constructor reads the first list completely before reading the second
 * list's count, so the order in writeToParcel must match.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ToolbarParcel : ResponseModel {
    @JvmField
    var firstItems: List<ActionLogicWrapper>? = null

    @JvmField
    var secondItems: List<ActionLogicWrapper>? = null

    @JvmField
    var label = "ToolbarData"

    override fun describeContents(): Int {
        return 0
    }

    constructor()

    constructor(parcel: Parcel) : this() {
        // A negative count marks a list that was null when written
        val num1 = parcel.readInt()

        // A count of 0 yields an empty list rather than null, since the range 0..-1 is empty.
        if (num1 >= 0) {
            this.firstItems = ArrayList<ActionLogicWrapper>()

            for (index in 0..num1 - 1) {
                (this.firstItems as MutableList<ActionLogicWrapper>).add(readTypedParcelable(parcel))
            }
        }

        val num2 = parcel.readInt()

        if (num2 >= 0) {
            this.secondItems = ArrayList<ActionLogicWrapper>()

            for (index in 0..num2 - 1) {
                (this.secondItems as MutableList<ActionLogicWrapper>).add(readTypedParcelable(parcel))
            }
        }
    }

    override fun toString(): String = "ToolbarData"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, a list of two items writes 2, then a class name and an object twice; a null
        // list writes only -1 and no items.
        parcel.writeInt(this.firstItems?.size ?: -1)

        this.firstItems?.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it as Parcelable, 0)
        }

        parcel.writeInt(this.secondItems?.size ?: -1)

        this.secondItems?.forEach {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it as Parcelable, 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ToolbarParcel> {
            override fun createFromParcel(parcel: Parcel): ToolbarParcel {
                return ToolbarParcel(parcel)
            }

            override fun newArray(size: Int): Array<ToolbarParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
