/*
 * Parcelable element group adding a required corner radius and a rounded flag. Parcel writes and
 * reads run in one order: superclass fields, the radius, then the flag.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class RoundedGroup : ElementGroup {
    final override val label: String = "AEGroupRounded"

    /**
     * Reading this before it is set throws IllegalStateException; validate relies on that.
     */
    var cornerRadius: Int by Delegates.notNull<Int>()

    @JvmField
    var rounded: Boolean = false

    constructor() : super()

    /**
     * Reads must follow the order writeToParcel writes: superclass data, radius, then flag.
     */
    constructor(parcel: Parcel) : super(parcel) {
        cornerRadius = parcel.readInt()
        rounded = ParcelUtils.readBoolean(parcel)
    }

    override fun toString(): String {
        return "AEGroupRounded"
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR = object : Parcelable.Creator<RoundedGroup> {
            override fun newArray(size: Int): Array<RoundedGroup?> =
                arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): RoundedGroup =
                RoundedGroup(parcel)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // An unset radius throws here, so writing needs a parsed or assigned value.
        dest.writeInt(cornerRadius)
        val defaultValue = rounded
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(defaultValue)
        } else {
            dest.writeInt((if (defaultValue) 1 else 0))
        }
    }

    final override fun validate() {
        super.validate()
        try {
            // Touching the property is the check itself; a missing value is rethrown with a
            // message naming the field.
            cornerRadius
        } catch (e: IllegalStateException) {
            throw RuntimeException("Required response field cornerRadius of type AEGroupRounded is missing")
        }
    }
}
