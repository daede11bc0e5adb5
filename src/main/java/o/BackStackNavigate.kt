/*
 * Holds an optional list of string entries and an enabled flag as a Parcelable navigation action.
 * writeToParcel writes the list size, or -1 when the list is null, then each entry, then the flag.
 * The parcel constructor reads them back in that same order.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class BackStackNavigate : NavigationAction {
    override var tag: String = "BackStackNavigate"

    @JvmField
    var entries: List<String>? = null

    @JvmField
    var enabled: Boolean = false

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BackStackNavigate> {
            override fun newArray(size: Int): Array<BackStackNavigate?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): BackStackNavigate = BackStackNavigate(parcel)
        }
    }

    constructor()

    constructor(entries: List<String>?) {
        this.entries = entries
        enabled = false
    }

    /**
     * Fields are restored in the order writeToParcel emits them. Reading them in any other order
     * would misalign every later value.
     */
    constructor(parcel: Parcel) : this() {
        val readStringCount = parcel.readInt()
        // A negative count marks a null list
        if (readStringCount >= 0) {
            entries = ArrayList<String>()
            var i = 0
            while (i < readStringCount) {
                i++
                (entries as MutableList<String>).add(parcel.readString() ?: "")
            }
        }
        enabled = ParcelHelper.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing -1 for a null list lets the parcel constructor restore null rather than an empty
        // list. For example, two entries write 2 and then both strings.
        parcel.writeInt(entries?.size ?: -1)
        entries?.forEach(parcel::writeString)
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(enabled)
        } else {
            parcel.writeInt(if (enabled) 1 else 0)
        }
    }

    override fun toString(): String = "BackStackNavigate"
}
