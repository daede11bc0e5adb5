/*
 * Marks scan data as an email while keeping ScanData's fields and parcel layout. toString returns
 * this class's fixed type name, and CREATOR rebuilds this subclass from a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ScanDataEmail: ScanData {

    open val emailType: String = "ScanDataEmail"


    constructor() : super()


    constructor(parcel: Parcel) : super(parcel) {
    }


    /**
     * Returns emailType, which stays "ScanDataEmail" unless a subclass overrides it.
     */
    override fun toString(): String {
        return emailType
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }


    final override fun validate() {
        super.validate()
    }



    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ScanDataEmail> = object : Parcelable.Creator<ScanDataEmail> {
            override fun createFromParcel(parcel: Parcel): ScanDataEmail {
                return ScanDataEmail(parcel)
            }

            override fun newArray(size: Int): Array<ScanDataEmail?> {
                return arrayOfNulls<ScanDataEmail>(size)
            }
        }
    }
}
