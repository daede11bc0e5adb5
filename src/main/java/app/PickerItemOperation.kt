/*
 * Defines a parcelable operation with no state. perform does nothing, and name and toString both
 * return a fixed label. Parceling writes no fields and reads none, so CREATOR always rebuilds a
 * fresh instance. Subclasses can override perform and name.
 */
package app

import android.os.Parcel
import android.os.Parcelable

open class PickerItemOperation : Parcelable {
    private val operationName = "PickerItemOperation"

    constructor()

    constructor(parcel: Parcel) : this()

    open fun perform() {}

    open val name: String
        get() = operationName

    override fun toString(): String {
        return operationName
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {}

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PickerItemOperation> {
            override fun createFromParcel(source: Parcel): PickerItemOperation? {
                return PickerItemOperation(source)
            }

            override fun newArray(size: Int): Array<PickerItemOperation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
