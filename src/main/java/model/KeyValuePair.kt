/*
 * Extends ValueItem with an optional label. It can be built directly from a value and a label, or
 * restored from a Parcel where the label follows the superclass fields.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class KeyValuePair : ValueItem {

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A nonzero flag means a label string follows, and zero means the label is null.
        this.label = if (parcel.readInt() != 0) parcel.readString() else null
    }

    constructor(
        value: String,
        label: String?
    ) : super(value) {
        this.label = label
    }

    var label: String? = null

    override fun toString(): String {
        return "KeyValuePair"
    }

    /**
     * This is a stored property set per instance rather than a getter.
     */
    override val typeName: String = "KeyValuePair"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The label "Home" is written as 1 followed by "Home", while null writes only 0, which
        // matches the flag the Parcel constructor reads.
        if (this.label != null) {
            parcel.writeInt(1)
            parcel.writeString(this.label)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun validate() {
        super.validate()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValuePair> = object :
            Parcelable.Creator<KeyValuePair> {
            override fun createFromParcel(parcel: Parcel) = KeyValuePair(parcel)
            override fun newArray(size: Int) = arrayOfNulls<KeyValuePair?>(size)
        }
    }
}
