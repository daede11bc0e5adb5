/*
 * Parcelable that carries one boolean on top of the base class's state; it writes the flag after
 * the base fields and reads it back in the same order.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

class ParcelableFlag : BaseParcelable {
    @JvmField
    var flag: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Read after the base constructor has consumed its fields, matching the order
        // writeToParcel uses.
        flag = ParcelHelper.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        val flagValue = if (flag) 1 else 0
        // Android Q and later write a native boolean; older versions write the flag as an int, 1
        // or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(flagValue != 0)
        } else {
            parcel.writeInt(flagValue)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelableFlag> = object : Parcelable.Creator<ParcelableFlag> {
            override fun createFromParcel(parcel: Parcel): ParcelableFlag {
                return ParcelableFlag(parcel)
            }

            override fun newArray(size: Int): Array<ParcelableFlag?> {
                return arrayOfNulls(size)
            }
        }
    }

}
