/*
 * Carries an optional GroupInput on top of a BaseForm through a Parcel. The parcel constructor
 * reads in the same order writeToParcel writes: base fields first, then the group input. CREATOR
 * is the hook Android uses to rebuild instances.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class GroupInputForm : BaseForm {

    final override val formType: String = "AEGroupInputForm"

    @JvmField
    var groupInput: GroupInput? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A nonzero leading int means a GroupInput follows, and zero gives null.
        groupInput = (if (parcel.readInt() != 0) ParcelHelper.readValue(parcel) else null) as GroupInput?
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeValue(parcel, groupInput as Parcelable?)
    }

    final override fun reset() {
        super.reset()
    }

    override fun toString(): String {
        // Returns the same text as formType.
        return "AEGroupInputForm"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GroupInputForm> = object : Parcelable.Creator<GroupInputForm> {
            override fun newArray(size: Int): Array<GroupInputForm?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): GroupInputForm {
                return GroupInputForm(parcel)
            }
        }
    }
}
