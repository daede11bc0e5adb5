/*
 * Parcels a required name followed by an optional description, comment, PortraitScale and
 * EngineOptions, written and read in the same order. The name has no presence marker, and each
 * later field is read only when its leading int is non-zero.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * <h1>Parcelable Container Class</h1>
 * Container: EncryptedDetailsItem.<br>
 */
class EncryptedDetailsItem() : ParcelableModel {
    var label = "EncryptedDetailsItem"
    var description: String? = null
    var options: EngineOptions? = null
    var portrait: PortraitScale? = null
    /**
     * Because name is lateinit, writeToParcel throws UninitializedPropertyAccessException if name
     * was never assigned.
     */
    lateinit var name: String
    var comment: String? = null

    constructor(source: Parcel) : this() {
        // A null string read here becomes an empty name, so a missing name does not come back as
        // null.
        name = source.readString() ?: ""
        description = if (source.readInt() != 0) source.readString() else null
        comment = if (source.readInt() != 0) source.readString() else null
        portrait = if (source.readInt() != 0) ParcelUtils.readParcelable(source) as PortraitScale else null
        options = if (source.readInt() != 0) ParcelUtils.readParcelable(source) as EngineOptions else null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        if (description != null) {
            dest.writeInt(1)
            dest.writeString(description)
        } else dest.writeInt(0)
        if (comment != null) {
            dest.writeInt(1)
            dest.writeString(comment)
        } else dest.writeInt(0)
        // The constructor reads these two fields as an int marker followed, when it is non-zero,
        // by the object.
        ParcelUtils.writeParcelable(dest, portrait as Parcelable?)
        ParcelUtils.writeParcelable(dest, options as Parcelable?)
    }

    override fun toString(): String = "EncryptedDetailsItem"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EncryptedDetailsItem> = object : Parcelable.Creator<EncryptedDetailsItem> {
            override fun createFromParcel(source: Parcel): EncryptedDetailsItem = EncryptedDetailsItem(source)
            override fun newArray(size: Int): Array<EncryptedDetailsItem?> = arrayOfNulls(size)
        }
    }
}
