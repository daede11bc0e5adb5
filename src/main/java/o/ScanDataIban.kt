package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A scanned value read as an IBAN; it adds no fields to ScanData.
 */
open class ScanDataIban : ScanData {
    override val dataType: String = "ScanDataIban"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ScanDataIban> = object : Parcelable.Creator<ScanDataIban> {
            override fun createFromParcel(parcel: Parcel) = ScanDataIban(parcel)

            override fun newArray(size: Int) = arrayOfNulls<ScanDataIban>(size)
        }
    }
}
