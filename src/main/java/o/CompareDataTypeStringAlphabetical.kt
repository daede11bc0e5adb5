/*
 * Adds no fields to BaseEngineOptions, so parcelling and validation go entirely to the parent and
 * its parcel layout is the parent's; label and toString both return the fixed tag string.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CompareDataTypeStringAlphabetical : BaseEngineOptions {
    private val tag = "CompareDataTypeStringAlphabetical"

    final override val label: String get() = tag

    constructor() {

    }

    constructor(parcel: Parcel) : super(parcel) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return tag
    }

    /**
     * Lets Android rebuild instances through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CompareDataTypeStringAlphabetical> {
        override fun createFromParcel(parcel: Parcel): CompareDataTypeStringAlphabetical {
            return CompareDataTypeStringAlphabetical(parcel)
        }

        override fun newArray(size: Int): Array<CompareDataTypeStringAlphabetical?> {
            return arrayOfNulls(size)
        }
    }

}
