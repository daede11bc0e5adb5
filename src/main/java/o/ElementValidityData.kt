/*
 * Sends a validity flag, an optional label and an optional PortraitScale through a Parcel, in that
 * order in both writeToParcel and the Parcel constructor. Changing one side without the other
 * misreads every later field.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

/**
 * <h1>Parcelable Container Class</h1>
 * Container: ElementValidityData.<br>
 */
class ElementValidityData() : ParcelableModel {
    var validityTag = "ElementValidityData"
    var portrait: PortraitScale? = null
    /**
     * This is backed by Delegates.notNull, so writeToParcel throws IllegalStateException unless
     * valid was set first, either directly or by the Parcel constructor.
     */
    var valid: Boolean by Delegates.notNull()
    var label: String? = null

    constructor(source: Parcel) : this() {
        valid = ParcelUtils.readBoolean(source)
        label = if (source.readInt() != 0) source.readString() else null
        portrait = if (source.readInt() != 0) ParcelUtils.readParcelable(source) as PortraitScale else null
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val x: Int = if (valid) 1 else 0
        // Parcel.writeBoolean exists only from API 29, so older devices write 1 or 0 as an int.
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(x != 0) else dest.writeInt(x)
        if (label != null) {
            dest.writeInt(1)
            dest.writeString(label)
        } else dest.writeInt(0)
        ParcelUtils.writeParcelable(dest, portrait as Parcelable?)
    }

    override fun toString(): String = "ElementValidityData"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElementValidityData> = object : Parcelable.Creator<ElementValidityData> {
            override fun createFromParcel(source: Parcel): ElementValidityData = ElementValidityData(source)
            override fun newArray(size: Int): Array<ElementValidityData?> = arrayOfNulls(size)
        }
    }
}
