/*
 * Holds two optional LogicAbstract items and an optional label, and writes them to a Parcel in a
 * fixed order: first item, second item, label. The reading constructor expects an int marker
 * before each value, where nonzero means present, so writer and reader must change together.
 * afterRead is an empty hook that subclasses may override.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class AdaptiveElement() : ParcelableModel {
    open val typeName: String = "AdaptiveElement"
    @JvmField var firstItem: LogicAbstract? = null
    @JvmField var secondItem: LogicAbstract? = null
    @JvmField var label: String? = null

    override fun toString(): String = "AdaptiveElement"

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        ParcelHelper.writeNullable(dest, firstItem as Parcelable?)
        ParcelHelper.writeNullable(dest, secondItem as Parcelable?)
        // A null label is written as only the 0 marker with no string, which keeps reader and
        // writer aligned.
        if (label == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(label)
        }
    }

    open fun afterRead() {
    }

    public constructor(by: Parcel) : this() {
        // A zero marker leaves the field null, and any nonzero value, not only 1, means a value
        // follows.
        if (by.readInt() != 0) {
            // The cast throws ClassCastException if the typed item read back is not a
            // LogicAbstract.
            firstItem = ParcelHelper.readTyped(by) as LogicAbstract
        }
        if (by.readInt() != 0) {
            secondItem = ParcelHelper.readTyped(by) as LogicAbstract
        }
        if (by.readInt() != 0) {
            label = by.readString()
        }
    }

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdaptiveElement> = object: Parcelable.Creator<AdaptiveElement> {
            override public fun createFromParcel(by: Parcel): AdaptiveElement {
                return AdaptiveElement(by)
            }

            override public fun newArray(size: Int): Array<AdaptiveElement?> {
                return arrayOfNulls<AdaptiveElement>(size)
            }
        }
    }
}
