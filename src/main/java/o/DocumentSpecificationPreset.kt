/*
 * Parcelable action model carrying two optional strings. Each string is written as an int flag: 1
 * followed by the string when present, or 0 alone when null. The parcel constructor reads the
 * flags back in the same order after the superclass fields.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class DocumentSpecificationPreset : ActionModel {
    final override val typeName: String = "ActionInitiateSMS"
    @JvmField var read: String? = null
    @JvmField var customActionResult: String? = null

    constructor() : super()

    constructor(p: Parcel) : super(p) {
        // A zero flag means no string follows, so nothing more is read for this field.
        read = if (p.readInt() == 0) null else p.readString()
        customActionResult = if (p.readInt() == 0) null else p.readString()
    }

    /**
     * Returns typeName, not the read field.
     */
    final fun read(): String = typeName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        read?.let {
            dest.writeInt(1)
            dest.writeString(it)
        } ?: dest.writeInt(0)
        customActionResult?.let {
            dest.writeInt(1)
            dest.writeString(it)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<DocumentSpecificationPreset> {
            override fun newArray(size: Int): Array<DocumentSpecificationPreset?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = DocumentSpecificationPreset(parcel)
        }
    }

    final override fun onPrepare() {
        // Only delegates to the superclass.
        super.onPrepare()
    }

    override fun toString(): String = "ActionInitiateSMS"
}
