/*
 * Carries an optional description, subtitle and extra, plus a color string defaulting to white
 * hex, and round-trips them through a Parcel. Each nullable field is preceded by an int presence
 * marker, while the non-null color is written bare. The constructor reads in the same order:
 * description, subtitle, color, extra.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ListElement() : ParcelableModel {
    open val typeName: String = "ListElement"
    @JvmField var description: String? = null
    @JvmField var subtitle: String? = null
    /**
     * The default applies only to objects built with the no-arg constructor, because the Parcel
     * constructor always overwrites it.
     */
    @JvmField var color: String = "#FFFFFF"
    @JvmField var extra: String? = null

    override fun toString(): String = "ListElement"

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        if (description == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(description)
        }
        if (subtitle == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(subtitle)
        }
        // Color has no marker and the reader consumes it directly, so adding one here would shift
        // every later read.
        dest.writeString(color)
        if (extra == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(extra)
        }
    }

    open fun afterRead() {
    }

    public constructor(by: Parcel) : this() {
        // A marker of 0 leaves the field null.
        if (by.readInt() != 0) {
            description = by.readString()
        }
        if (by.readInt() != 0) {
            subtitle = by.readString()
        }
        // A null string read back becomes empty rather than the white default; for example, a
        // parcel carrying a null color yields "".
        color = by.readString() ?: ""
        if (by.readInt() != 0) {
            extra = by.readString()
        }
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ListElement> = object: Parcelable.Creator<ListElement> {
            override public fun createFromParcel(by: Parcel): ListElement {
                return ListElement(by)
            }

            override public fun newArray(size: Int): Array<ListElement?> {
                return arrayOfNulls<ListElement>(size)
            }
        }
    }
}
