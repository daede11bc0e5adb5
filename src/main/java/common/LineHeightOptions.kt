/*
 * Extends the engine options with an optional style string that survives parcelling: the parcel
 * constructor reads it back after the base fields, in the order writeToParcel writes it.
 */
package common

import android.os.Parcel
import android.os.Parcelable
import o.EngineOptions

/** A banner's image options with a style name ("bg_dotted" stretches the image over its bounds). */
class LineHeightOptions : EngineOptions {
    var style: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // The style follows the base fields: a leading int of zero means no style, otherwise a
        // string follows.
        style = if (parcel.readInt() == 0) null else parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        o.ParcelHelper.writeOptional(parcel, style)
    }

    override fun toString(): String = "LineHeightOptions"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineHeightOptions> = object : Parcelable.Creator<LineHeightOptions> {
            override fun createFromParcel(parcel: Parcel) = LineHeightOptions(parcel)
            override fun newArray(size: Int): Array<LineHeightOptions?> = arrayOfNulls(size)
        }
    }
}
