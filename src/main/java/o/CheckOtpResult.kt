/*
 * Carries the outcome of an OTP check across an Android Parcel: a success flag, an optional
 * subtitle, code and note, and a list of key/value items. writeToParcel and the Parcel constructor
 * must keep one field order, with the flag first and the items last. Each nullable string has a
 * leading int marker, where 0 means absent.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

/**
 * <h1>Parcelable Container Class</h1>
 * Container: CheckOtpResult.<br>
 */
class CheckOtpResult() : ParcelableModel {
    var resultLabel = "CheckOTPResult"
    var items: List<KeyValuePair>? = null
    var subtitle: String? = null
    var code: Int? = null
    var note: String? = null
    /**
     * Delegates.notNull throws IllegalStateException if this is read before it is set, so
     * checkSuccessful must be assigned before writeToParcel runs.
     */
    var checkSuccessful: Boolean by Delegates.notNull()

    constructor(source: Parcel) : this() {
        checkSuccessful = ParcelUtils.readBoolean(source)
        subtitle = if (source.readInt() != 0) source.readString() else null
        code = if (source.readInt() != 0) source.readInt() else null
        note = if (source.readInt() != 0) source.readString() else null
        // A length of -1 leaves items null, while 0 gives an empty list, so null and empty stay
        // distinct across the round trip.
        val len = source.readInt()
        if (len >= 0) {
            items = ArrayList()
            val map = items as ArrayList
            for (i in 0 until len) {
                map.add(ParcelUtils.readParcelable(source) as KeyValuePair)
            }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val x: Int = if (checkSuccessful) 1 else 0
        if (Build.VERSION.SDK_INT >= 29) dest.writeBoolean(x != 0) else dest.writeInt(x)
        if (subtitle != null) {
            dest.writeInt(1)
            dest.writeString(subtitle)
        } else dest.writeInt(0)
        ParcelUtils.writeNullableInt(dest, code)
        if (note != null) {
            dest.writeInt(1)
            dest.writeString(note)
        } else dest.writeInt(0)
        val list = items
        if (list != null) {
            val len = list.size
            dest.writeInt(len)
            for (i in 0 until len) {
                val item: Parcelable = list[i] as Parcelable
                // Each item is preceded by its runtime class name, and the cast throws
                // ClassCastException for an item that does not implement Parcelable.
                dest.writeString(item::class.java.name)
                dest.writeParcelable(item, 0)
            }
        } else dest.writeInt(-1)
    }

    override fun toString(): String = "CheckOTPResult"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CheckOtpResult> = object : Parcelable.Creator<CheckOtpResult> {
            override fun createFromParcel(source: Parcel): CheckOtpResult = CheckOtpResult(source)
            override fun newArray(size: Int): Array<CheckOtpResult?> = arrayOfNulls(size)
        }
    }
}
