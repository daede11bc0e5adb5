/*
 * Base model with no fields: writing to or reading from a Parcel touches no bytes, and afterRead
 * is an empty hook. Any parceled data must come from subclasses overriding writeToParcel and the
 * Parcel constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class LogicAbstract() : ParcelableModel {
    open val typeName: String = "LogicAbstract"

    override fun toString(): String = "LogicAbstract"

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
    }

    open fun afterRead() {
    }

    /**
     * Reads nothing, so this type adds no payload of its own to a parcel.
     */
    public constructor(by: Parcel) : this()

    public companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LogicAbstract> = object: Parcelable.Creator<LogicAbstract> {
            override public fun createFromParcel(by: Parcel): LogicAbstract {
                return LogicAbstract(by)
            }

            override public fun newArray(size: Int): Array<LogicAbstract?> {
                return arrayOfNulls<LogicAbstract>(size)
            }
        }
    }
}
