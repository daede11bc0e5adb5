/*
 * Holds a scanned value's key, optional note, next label and optional payload, and writes them to
 * an Android Parcel and reads them back in that order. The subclasses reuse this parcel layout
 * unchanged. validate checks that both lateinit strings were set, which the parcel constructor
 * always does.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ScanData: ResponseModel {
    open lateinit var key: String

    open val dataType: String = "ScanData"

    open var note: String? = null

    open lateinit var nextLabel: String

    open var payload: ScanDataPayload? = null


    constructor() : super()



    /**
     * Calls this() instead of a parcel constructor on ResponseModel, which matches writeToParcel
     * writing no parent fields. A null key or nextLabel read back becomes an empty string, so
     * validate still passes.
     */
    constructor(parcel: Parcel) : this() {
        this.key = parcel.readString() ?: ""
        this.note = if (parcel.readInt() != 0) parcel.readString() else null
        this.nextLabel = parcel.readString() ?: ""
        this.payload = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) as ScanDataPayload? else null
    }


    override fun toString(): String {
        return dataType
    }


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        // Writes 1 and then the note, or only 0 when the note is null. The reader checks this int
        // before reading a string, so a null note comes back as null.
        if (note != null) {
            out.writeInt(1)
            out.writeString(note)
        } else {
            out.writeInt(0)
        }
        out.writeString(nextLabel)
        ParcelHelper.writeParcelable(out, payload as Parcelable?)
    }


    open override fun validate() {
        if (!::key.isInitialized) {
            throw RuntimeException("Required response field key of type ScanData is missing")
        }
        if (!::nextLabel.isInitialized) {
            throw RuntimeException("Required response field nextLabel of type ScanData is missing")
        }
    }



    companion object {
        @JvmField val CREATOR : Parcelable.Creator<ScanData> = object : Parcelable.Creator<ScanData> {
            override fun createFromParcel(parcel: Parcel): ScanData {
                return ScanData(parcel)
            }

            override fun newArray(size: Int): Array<ScanData?> {
                return arrayOfNulls<ScanData>(size)
            }
        }
    }
}
