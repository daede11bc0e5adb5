/*
 * Moves one string value through a Parcel: writeToParcel writes it, and CREATOR rebuilds instances
 * through the Parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class OcrDocumentType() : ParcelableResult() {
    lateinit var value: String
    constructor(parcel: Parcel) : this() {
        val s = parcel.readString()
        // A null string read from the parcel becomes empty, so value is initialised after
        // unparcelling.
        value = s ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun toString(): String = "AuthenticationResult"
    /**
     * kind is not parcelled, so unparcelled instances hold this default.
     */
    var kind: String = "AuthenticationResult"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OcrDocumentType> = object : Parcelable.Creator<OcrDocumentType> {
            override fun createFromParcel(parcel: Parcel): OcrDocumentType {
                return OcrDocumentType(parcel)
            }

            override fun newArray(size: Int): Array<OcrDocumentType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
