/*
 * Carries an optional date with two strings, and in the nested Result two required references plus
 * four optional values, across an Android Parcel. Each class pairs a Parcel constructor with
 * writeToParcel, and the two must read and write fields in the same order because a Parcel stores
 * no field names. The static CREATOR objects let the framework rebuild instances from a Parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

open class CroatiaReferenceParser() : setDrawMarkerViews {
    @JvmField
    var date: Date? = null
    lateinit var code: String
    lateinit var label: String

    constructor(parcel: Parcel) : this() {
        // The flag keeps a date at the epoch distinct from no date: a Date with time 0 is written
        // as 1 then 0L and comes back as Date(0), while null is written as a lone 0.
        date = if (parcel.readInt() != 0) Date(parcel.readLong()) else null
        // A null string from the parcel becomes "", so both lateinit fields are always initialized
        // after this constructor.
        code = parcel.readString() ?: ""
        label = parcel.readString() ?: ""
    }

    override fun describeContents(): Int = 0

    /**
     * Reading code or label before either is set throws, since both are lateinit; the write order
     * here mirrors the Parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val date = this.date
        if (date != null) {
            dest.writeInt(1)
            dest.writeLong(date.time)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(this.code)
        dest.writeString(this.label)
    }

    /**
     * Returns a fixed tag, not the field values; the name field below is independent, and changing
     * it does not alter this result.
     */
    override fun toString(): kotlin.String  = "FormattedDate"

    @JvmField
    var name = "FormattedDate"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CroatiaReferenceParser> {
            override fun createFromParcel(parcel: Parcel): CroatiaReferenceParser = CroatiaReferenceParser(parcel)
            override fun newArray(size: Int): Array<CroatiaReferenceParser?> = arrayOfNulls(size)
        }
    }

    open class Result() : setDrawMarkerViews {
        lateinit var primary: addCharIntervalToWhitelist
        lateinit var secondary: addCharIntervalToWhitelist
        @JvmField
        var options: EngineOptions? = null
        @JvmField
        var scale: nativeSetPortraitScale? = null
        @JvmField
        var label: String? = null
        @JvmField
        var extra: nativeSetPortraitScale? = null

        constructor(parcel: Parcel) : this() {
            // Read order must match writeToParcel: options, primary, secondary, scale, label,
            // extra; each optional value is read only when the int before it is nonzero.
            options = if (parcel.readInt() != 0) setScaleXEnabled.readParcelable(parcel) as EngineOptions? else null
            this.primary = setScaleXEnabled.readParcelable(parcel) as addCharIntervalToWhitelist
            this.secondary = setScaleXEnabled.readParcelable(parcel) as addCharIntervalToWhitelist
            this.scale = if (parcel.readInt() != 0) setScaleXEnabled.readParcelable(parcel) as nativeSetPortraitScale? else null
            this.label = if (parcel.readInt() != 0) parcel.readString() else null
            this.extra = if (parcel.readInt() != 0) setScaleXEnabled.readParcelable(parcel) as nativeSetPortraitScale? else null
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            setScaleXEnabled.read(dest, this.options as Parcelable?)
            // Required values are written as their class name followed by the parcelable itself
            val primary = this.primary as Parcelable
            dest.writeString(primary.javaClass.name)
            dest.writeParcelable(primary, 0)
            val secondary = this.secondary as Parcelable
            dest.writeString(secondary.javaClass.name)
            dest.writeParcelable(secondary, 0)
            setScaleXEnabled.read(dest, this.scale as Parcelable?)
            val label = this.label
            if (label != null) {
                dest.writeInt(1)
                dest.writeString(label)
            } else {
                dest.writeInt(0)
            }

            setScaleXEnabled.read(dest, this.extra as Parcelable?)
        }

        override fun toString(): kotlin.String  = "HelperPage"

        @JvmField
        var pageName = "HelperPage"

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Result> {
                override fun createFromParcel(parcel: Parcel): Result = Result(parcel)
                override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
            }
        }
    }
}
