/*
 * Marks scan data as a date while keeping ScanData's fields and parcel layout. toString returns
 * this class's fixed type name, and CREATOR rebuilds this subclass from a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ScanDataDate: ScanData {

    open val dateType: String = "ScanDataDate"


    constructor() : super()


    /**
     * Reads exactly the fields ScanData wrote, in the same order, and nothing more.
     */
    constructor(parcel: Parcel) : super(parcel) {
    }


    override fun toString(): String {
        return dateType
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }


    final override fun validate() {
        super.validate()
    }



    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ScanDataDate> = object : Parcelable.Creator<ScanDataDate> {
            override fun createFromParcel(parcel: Parcel): ScanDataDate {
                return ScanDataDate(parcel)
            }

            override fun newArray(size: Int): Array<ScanDataDate?> {
                return arrayOfNulls<ScanDataDate>(size)
            }
        }
    }
}
