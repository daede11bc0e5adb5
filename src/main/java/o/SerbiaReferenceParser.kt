/*
 * Base Parcelable constraint model holding an enabled flag, an optional label and an optional
 * ParcelableValue. Subclasses extend writeToParcel and the Parcel constructor by calling super
 * first, so these three fields always lead the parcel.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class SerbiaReferenceParser : ResponseModel {
    open val constraintName: String = "ValueConstraint"
    var enabled: Boolean = true
    var label: String? = null
    var value: ParcelableValue? = null
    override fun describeContents(): Int {
        return 0
    }

    open override fun validate() {}

    override fun toString(): String {
        return "ValueConstraint"
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        val enabled = enabled
        // Parcel.writeBoolean exists only from API 29; older versions write 1 or 0 as an int, and
        // the constructor reads the flag back through ParcelHelper.readBoolean.
        if (Build.VERSION.SDK_INT >= 29) {
            dest.writeBoolean(enabled)
        } else {
            dest.writeInt(if (enabled) 1 else 0)
        }
        if (label != null) {
            dest.writeInt(1)
            dest.writeString(label)
        } else {
            dest.writeInt(0)
        }
        ParcelHelper.writeParcelable(dest, value)
    }

    /**
     * Fields are read back in write order: enabled, then the flagged label, then an int flag that
     * gates ParcelHelper.readParcelable.
     */
    constructor(parcel: Parcel) : this() {
        enabled = ParcelHelper.readBoolean(parcel)
        label = if (parcel.readInt() != 0) parcel.readString() else null
        value = if (parcel.readInt() != 0) ParcelHelper.readParcelable(parcel) else null
    }

    constructor()

    @MustBeDocumented
    @Retention(AnnotationRetention.RUNTIME)
    @ReferenceParserResultMarker
    annotation class Result

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SerbiaReferenceParser> =
            object : Parcelable.Creator<SerbiaReferenceParser> {
                override fun createFromParcel(parcel: Parcel): SerbiaReferenceParser {
                    return SerbiaReferenceParser(parcel)
                }

                override fun newArray(size: Int): Array<SerbiaReferenceParser?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
