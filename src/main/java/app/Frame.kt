/*
 * Parcelable rectangle of x, y, width and height; the Parcel constructor reads the four ints back
 * in the same order writeToParcel writes them, and CREATOR builds instances through that
 * constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class Frame() : TypedParcelable {

    @JvmField
    var type: String = "Frame"

    @JvmField
    var x: Int = 0

    @JvmField
    var y: Int = 0

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order must match writeToParcel exactly; type is never written, so it always comes
     * back as its default.
     */
    constructor(parcel: Parcel) : this() {
        this.x = parcel.readInt()
        this.y = parcel.readInt()
        this.width = parcel.readInt()
        this.height = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(x)
        parcel.writeInt(y)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    /**
     * Returns a fixed label, not the coordinates.
     */
    override fun toString(): String {
        return "Frame"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Frame?> = object : Parcelable.Creator<Frame?> {

            override fun createFromParcel(parcel: Parcel): Frame {
                return Frame(parcel)
            }

            override fun newArray(size: Int): Array<Frame?> {
                return arrayOfNulls(size)
            }
        }
    }
}
