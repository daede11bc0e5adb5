package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A scanned value read as a payment reference (the country's reference parser); it adds no fields to ScanData.
 */
open class ReferenceNavigation : ScanData {
    override val dataType: String = "ScanDataReference"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReferenceNavigation> = object : Parcelable.Creator<ReferenceNavigation> {
            override fun createFromParcel(parcel: Parcel) = ReferenceNavigation(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ReferenceNavigation>(size)
        }
    }
}
