/*
 * Parcels a barcode's format, data text and checked flag after the BaseComponent state, in the
 * same order on the write side and the read side, and validate requires data to be set.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

public open class AeBarcode : BaseComponent {
    
    public var format: String = "barcode/qr"
    
    public lateinit var data: String
    
    public var checked: Boolean = false

    public constructor() : super()

    public constructor(parcel: Parcel) : super(parcel) {
        // A null string in the parcel becomes an empty string, so data is always initialized after
        // this constructor.
        this.format = parcel.readString() ?: ""
        this.data = parcel.readString() ?: ""
        this.checked = ParcelUtils.readBoolean(parcel) 
    }

    fun typeName(): String = code

    public companion object {
        /** Parcelable CREATOR */
        @JvmField public val CREATOR: Parcelable.Creator<AeBarcode> = object : Parcelable.Creator<AeBarcode> {
            override fun createFromParcel(parcel: Parcel): AeBarcode = AeBarcode(parcel)
            override fun newArray(size: Int): Array<AeBarcode?> = arrayOfNulls(size)
        }

        private val code = "AEBarcode"

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(format)
        parcel.writeString(data)
        val __checked = checked
        // Parcel.writeBoolean exists only from API 29 (Q), so older versions store the flag as the
        // int 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            parcel.writeBoolean(__checked)
        } else {
            parcel.writeInt(if (__checked) 1 else 0)
        }
    }

    override fun validate() {
        super.validate()
        // data is lateinit and has no default, so an object made with the empty constructor fails
        // here until data is assigned.
        if (!this::data.isInitialized)
            throw RuntimeException("Required response field data of type AEBarcode is missing")
    }

    override fun toString(): String = "AEBarcode"

}
