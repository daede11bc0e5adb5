/*
 * Carries a response record through an Android Parcel: the parcel constructor reads fields in
 * exactly the order writeToParcel writes them, after the base class's own fields. sendKey and
 * triggerAction are required and checked by validate. sequence and extra are optional and each
 * comes after a presence flag. CREATOR rebuilds instances through the parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AesmsReceiver : BaseComponent {

    private val tag = "AESMSReceiver"

    var sequence: Int? = null
    lateinit var sendKey: String
    var extra: ResponseExtra? = null

    lateinit var triggerAction: RequestAction

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string read from the parcel becomes an empty sendKey, so the field is still
        // initialized.
        sendKey = parcel.readString() ?: ""
        triggerAction =
            ParcelHelper.readTypedParcelable(parcel) as RequestAction
        // A zero flag means no sequence was written; any nonzero flag is followed by the value
        // itself.
        sequence = if (parcel.readInt() != 0) parcel.readInt() else null
        extra = (if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable(parcel)
        } else {
            null
        }) as ResponseExtra?
    }

    final fun typeName(): String {
        return tag
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // this is a required response parcelable field
        parcel.writeString(sendKey)
        // this is a required response parcelable field
        (triggerAction as Parcelable).let {
            parcel.writeString(it::class.java.name)
            parcel.writeParcelable(it, 0)
        }
        // this is a optional response parcelable field
        ParcelHelper.writeOptionalInt(parcel, sequence)
        // this is a optional response parcelable field
        ParcelHelper.writeOptionalParcelable(parcel, extra as Parcelable?)
    }

    final override fun validate() {
        super.validate()

        // A lateinit field stays unset until it is assigned, so a missing required field is
        // reported here as a RuntimeException naming the type.
        if (!this::sendKey.isInitialized) {
            throw RuntimeException("Required response field sendKey of type $tag is missing")
        }
        if (!this::triggerAction.isInitialized) {
            throw RuntimeException("Required response field triggerAction of type $tag is missing")
        }
    }

    override fun toString(): String {
        return "AESMSReceiver"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AesmsReceiver> =
            object : Parcelable.Creator<AesmsReceiver> {
                override fun createFromParcel(parcel: Parcel): AesmsReceiver {
                    return AesmsReceiver(parcel)
                }

                override fun newArray(size: Int): Array<AesmsReceiver?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
