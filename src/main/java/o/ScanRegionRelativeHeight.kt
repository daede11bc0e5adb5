/*
 * Defines a Parcelable element whose label and string form are both one fixed tag, and which
 * carries one extra integer, rank. The parcel constructor and writeToParcel must keep the same
 * order: superclass data first, then rank.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ScanRegionRelativeHeight : ElementDefinition {
    constructor(parcel: Parcel) : super(parcel) {
        rank = parcel.readInt()
    }

    constructor() {
        // This body runs after the rank = 0 initializer, so a new instance ends up with rank 2.
        rank = 2
    }

    private val tag = "AEGridList"

    final override fun label(): String {
        return tag
    }

    @JvmField
    var rank = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(rank)
    }

    final override fun reset() {
        super.reset()
    }

    override fun toString(): String {
        return tag
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScanRegionRelativeHeight> =
            object : Parcelable.Creator<ScanRegionRelativeHeight> {
                override fun createFromParcel(parcel: Parcel): ScanRegionRelativeHeight {
                    return ScanRegionRelativeHeight(parcel)
                }

                // Returns an array of null slots, as Parcelable.Creator's newArray expects.
                override fun newArray(size: Int): Array<ScanRegionRelativeHeight?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
