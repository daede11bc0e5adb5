/*
 * Parcelable template holding an optional string that falls back to the inherited default. After
 * the superclass data, the parcel holds an int flag (1 present, 0 absent) and then the string when
 * present. The reading constructor must consume fields in that same order. Because writing uses
 * resolvedValue, an empty or null value is sent as the default, so the copy read back holds the
 * default in value.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class OptionalValueTemplate : AustraliaAccountParserTemplate {
    @JvmField
    var value: String? = null

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel) {
        value = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
    }

    /** Returns [value], or the inherited default when it is null or empty. */
    fun resolvedValue(): String? {
        val value = value
        if (value == null || value.isEmpty()) {
            return defaultValue
        }
        return this.value
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // For example, if value is "" and the default is "x", a 1 and "x" are written. If both are
        // null, only a 0 is written.
        val string = resolvedValue()
        if (string != null) {
            parcel.writeInt(1)
            parcel.writeString(string)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OptionalValueTemplate> = object : Parcelable.Creator<OptionalValueTemplate> {
            override fun createFromParcel(source: Parcel): OptionalValueTemplate {
                return OptionalValueTemplate(source)
            }

            override fun newArray(size: Int): Array<OptionalValueTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
