/*
 * Describes a request action that carries three required strings and an optional icon name, and
 * writes them to a Parcel after the RequestAction state. The Parcel constructor reads the fields
 * in the same order that writeToParcel writes them, and onPrepare rejects instances whose required
 * strings were never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionCopyEncrypted : RequestAction {
    final override val typeName = "ActionCopyEncrypted"

    lateinit var publicKeyData: String

    lateinit var encryptedKey: String

    lateinit var copyKey: String

    var iconName: String? = null

    constructor() : super()

    override fun toString(): String = "ActionCopyEncrypted"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parent's fields go first, matching the super(parcel) call in the Parcel constructor;
        // swapping the order would misalign every later read.
        super.writeToParcel(parcel, flags)
        parcel.writeString(publicKeyData)
        parcel.writeString(encryptedKey)
        parcel.writeString(copyKey)
        val iconNameVal = iconName
        if (iconNameVal != null) {
            parcel.writeInt(1)
            parcel.writeString(iconNameVal)
        } else {
            parcel.writeInt(0)
        }
    }

    constructor(parcel: Parcel) : super(parcel) {
        // Null strings become empty text, so all three required fields are initialized after this
        // constructor.
        publicKeyData = parcel.readString() ?: ""
        encryptedKey = parcel.readString() ?: ""
        copyKey = parcel.readString() ?: ""
        iconName = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        // These checks run after the parent's preparation and stop at the first missing field,
        // naming it in the message.
        if (!this::publicKeyData.isInitialized) {
            throw RuntimeException("Required response field publicKeyData of type ActionCopyEncrypted is missing")
        }
        if (!this::encryptedKey.isInitialized) {
            throw RuntimeException("Required response field encryptedKey of type ActionCopyEncrypted is missing")
        }
        if (!this::copyKey.isInitialized) {
            throw RuntimeException("Required response field copyKey of type ActionCopyEncrypted is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionCopyEncrypted> = object : Parcelable.Creator<ActionCopyEncrypted> {
            override fun createFromParcel(parcel: Parcel): ActionCopyEncrypted = ActionCopyEncrypted(parcel)

            override fun newArray(size: Int): Array<ActionCopyEncrypted?> = arrayOfNulls(size)
        }
    }
}
