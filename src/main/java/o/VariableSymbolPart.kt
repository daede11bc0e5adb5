/*
 * Extends the base QR data model with a required end timestamp and an optional extra text,
 * appended after the base parcel data. The parcel constructor reads them back in the same order,
 * and validate requires the timestamp to be set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class VariableSymbolPart : CzechiaAccountParserTemplate {

    override var typeName: String = "InstantPaymentQRImageData"

    lateinit var endTimestamp: String

    var extraText: String? = null

    internal constructor() : super()

    final override fun validate() {
        super.validate()

        if (!::endTimestamp.isInitialized) {
            throw RuntimeException("Required response field endTimestamp of type InstantPaymentQRImageData is missing")
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(endTimestamp)

        // A presence flag precedes the optional value.
        if (extraText != null) {
            parcel.writeInt(1)
            parcel.writeString(extraText)
        } else {
            parcel.writeInt(0)
        }

    }

    internal constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty string, so the field is always
        // initialized and validate does not throw for it.
        endTimestamp = parcel.readString() ?: ""
        extraText = if (parcel.readInt() != 0) parcel.readString() else null
    }

    override fun toString() = "InstantPaymentQRImageData"

    companion object CREATOR : Parcelable.Creator<VariableSymbolPart> {

        override fun createFromParcel(parcel: Parcel) = VariableSymbolPart(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VariableSymbolPart?>(size)

    }

}
