/*
 * Base type for list operations with no fields of its own, so it writes nothing to the Parcel and
 * its Parcel constructor reads nothing. Subclasses append their data after calling
 * super.writeToParcel and extend validate with their own checks.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ListOperation() : ParcelableModel {
    open val typeName: String = "ListOperation"

    override fun toString(): String = "ListOperation"

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    // Throws when a required field is missing; subclasses add their own checks.
    open fun validate() {
    }

    /**
     * Consumes no bytes, so subclass constructors start reading at the parcel's current position.
     */
    public constructor(by: Parcel) : this()

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListOperation> = object: Parcelable.Creator<ListOperation> {
            override public fun createFromParcel(by: Parcel): ListOperation {
                return ListOperation(by)
            }

            override public fun newArray(size: Int): Array<ListOperation?> {
                return arrayOfNulls<ListOperation>(size)
            }
        }
    }
}
