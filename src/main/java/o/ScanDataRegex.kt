/*
 * A scan data with one extra field, the pattern, which is written to the parcel after the ScanData
 * fields and read back in the same order after super has read them.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A scanned value read as the text matching a pattern; written after the ScanData fields.
 */
open class ScanDataRegex : ScanData {
    override val dataType: String = "ScanDataRegex"

    lateinit var pattern: String

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string read from the parcel becomes empty, so an unparceled object always has the
        // field set and validate passes.
        pattern = parcel.readString() ?: ""
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeString(pattern)
    }

    override fun validate() {
        super.validate()
        // The no-argument constructor leaves pattern unset until it is assigned, so validate
        // throws on such an object.
        if (!::pattern.isInitialized) throw RuntimeException("Required response field pattern of type ScanDataRegex is missing")
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScanDataRegex> = object : Parcelable.Creator<ScanDataRegex> {
            override fun createFromParcel(parcel: Parcel) = ScanDataRegex(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ScanDataRegex>(size)
        }
    }
}
