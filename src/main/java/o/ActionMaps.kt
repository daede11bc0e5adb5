/*
 * Holds a map action's latitude, longitude, optional address and a flag, and moves them through an
 * Android Parcel after the base class's own fields. The Parcel constructor reads lat, lon, an
 * address presence int, the address and the flag in the same order writeToParcel writes them, so
 * both sides must change together. onPrepare reads lat and lon so that an unset value fails with a
 * RuntimeException naming the field.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class ActionMaps : BaseAction {
    final override val name: String = "ActionMaps"
    var address: String? = null
    var flag: Boolean = false
    /**
     * Reading lat or lon before it is assigned throws IllegalStateException, which onPrepare turns
     * into its own error.
     */
    var lat: Double by Delegates.notNull()
    var lon: Double by Delegates.notNull()

    constructor()

    constructor(source: Parcel) : super(source) {
        this.lat = source.readDouble()
        this.lon = source.readDouble()
        // A nonzero int means a string follows; writeToParcel writes 1 before a present address
        // and 0 alone for null.
        this.address = if (source.readInt() != 0) source.readString() else null
        this.flag = ParcelHelpers.readBoolean(source)
    }

    final override fun onPrepare() {
        super.onPrepare()
        try {
            this.lat
        } catch (error: IllegalStateException) {
            throw RuntimeException("Required response field lat of type ActionMaps is missing")
        }
        try {
            this.lon
        } catch (error: IllegalStateException) {
            throw RuntimeException("Required response field lon of type ActionMaps is missing")
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeDouble(this.lat)
        dest.writeDouble(this.lon)
        val address = this.address
        if (address != null) {
            dest.writeInt(1)
            dest.writeString(address)
        } else dest.writeInt(0)
        val flagValue = if (this.flag) 1 else 0
        // On API 29 and above the flag goes through writeBoolean; below that it is written as the
        // int 1 or 0.
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(flagValue != 0) else dest.writeInt(flagValue)
    }

    override fun toString(): String = "ActionMaps"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionMaps> = object : Parcelable.Creator<ActionMaps> {
            override fun newArray(size: Int): Array<ActionMaps?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel): ActionMaps = ActionMaps(source)
        }
    }
}
