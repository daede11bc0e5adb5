/*
 * Parcels a transaction entry with an optional reference, action, three whitelists, label and
 * detail, plus an enabled flag. The Parcel constructor reads fields in the order writeToParcel
 * writes them, after the superclass state, and validate adds no checks beyond ModelBase.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class TransactionItem : ModelBase {
    val typename = "LETransaction"
    var reference: CroatiaReferenceParser? = null
    var action: ActionAbstract? = null
    /**
     * Defaults to false when built with the no-arg constructor.
     */
    var enabled = false
    var whitelist1: Whitelist? = null
    var whitelist2: Whitelist? = null
    var whitelist3: Whitelist? = null
    var label: String? = null
    var detail: ActionAbstract? = null

    constructor() : super()
    constructor(src: Parcel) : super(src) {
        reference = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        action = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        // Read through ParcelHelper.readBoolean, which has to accept what either SDK branch of
        // writeToParcel emits for this slot.
        enabled = ParcelHelper.readBoolean(src)
        whitelist1 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        whitelist2 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        whitelist3 = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
        label = if (src.readInt() != 0) src.readString() else null
        detail = if (src.readInt() != 0) ParcelHelper.readParcelable(src) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelHelper.writeParcelable(dest, reference)
        ParcelHelper.writeParcelable(dest, action)
        val enabledInt = if (enabled) 1 else 0
        // Parcel.writeBoolean exists only from API level 29, so older devices write the flag as an
        // int, 1 for true and 0 for false.
        if (Build.VERSION.SDK_INT >= 29) {
            dest.writeBoolean(enabledInt != 0)
        } else {
            dest.writeInt(enabledInt)
        }
        ParcelHelper.writeParcelable(dest, whitelist1)
        ParcelHelper.writeParcelable(dest, whitelist2)
        ParcelHelper.writeParcelable(dest, whitelist3)
        // Label is flagged inline: 1 then the text, or a lone 0, matching the readInt check in the
        // constructor.
        if (label != null) {
            dest.writeInt(1)
            dest.writeString(label)
        } else {
            dest.writeInt(0)
        }
        ParcelHelper.writeParcelable(dest, detail)
    }

    override fun toString() = typename

    override fun validate() {
        super.validate()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransactionItem> = object :
            Parcelable.Creator<TransactionItem> {
            override fun newArray(size: Int): Array<TransactionItem?> =
                arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): TransactionItem {
                return TransactionItem(source)
            }
        }
    }
}
