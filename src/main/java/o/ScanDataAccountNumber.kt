/*
 * Marks scan data as an account number while keeping ScanData's fields and parcel layout. toString
 * returns this class's fixed type name, and CREATOR rebuilds this subclass from a parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ScanDataAccountNumber: ScanData {

    open val accountNumberType: String = "ScanDataAccountNumber"


    constructor() : super()


    constructor(parcel: Parcel) : super(parcel) {
    }


    override fun toString(): String {
        return accountNumberType
    }


    /**
     * Adds nothing to the parcel, so the concrete type comes only from which CREATOR reads it, not
     * from the data.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
    }


    final override fun validate() {
        super.validate()
    }



    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ScanDataAccountNumber> = object : Parcelable.Creator<ScanDataAccountNumber> {
            override fun createFromParcel(parcel: Parcel): ScanDataAccountNumber {
                return ScanDataAccountNumber(parcel)
            }

            override fun newArray(size: Int): Array<ScanDataAccountNumber?> {
                return arrayOfNulls<ScanDataAccountNumber>(size)
            }
        }
    }
}
