/*
 * A Parcelable data holder with a group key and a list of ValidationEntry items, written after the
 * parent's fields and read back in the same order. onPrepare checks that both late-initialised
 * fields were set.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import app.ValidationEntry

open class setAspectRatio : nativeSetPortraitScale {
    private val typeLabel = "ActionGroupValidatorUpdate"

    final fun read() = typeLabel

    lateinit var groupKey: String

    lateinit var validationData: List<ValidationEntry>

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string in the parcel becomes an empty key, so groupKey is always set once this
        // constructor finishes.
        this.groupKey = parcel.readString() ?: ""
        val count = parcel.readInt()
        // A negative count leaves validationData uninitialised, so onPrepare later throws; a count
        // of zero gives an empty list.
        if (count >= 0) {
            this.validationData = ArrayList()
            // Entries come back in the order writeToParcel wrote them, each written as its class
            // name followed by the parcelable.
            repeat(count) {
                (this.validationData as MutableList<ValidationEntry>).add(setScaleXEnabled.readParcelable(parcel))
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(this.groupKey)
        // Reading validationData before it is set throws; the size written here tells the reading
        // constructor how many entries follow.
        dest.writeInt(this.validationData.size)
        for (item in this.validationData) {
            // The cast throws ClassCastException if an entry is not Parcelable.
            val parcelable = item as Parcelable
            dest.writeString(parcelable::class.java.name)
            dest.writeParcelable(parcelable, 0)
        }
    }

    /**
     * Checks if all necessary mandatory fields of this meta data have been initialized.
     *
     * @throws RuntimeException if any mandatory field is not declared
     */
    final override fun onPrepare() {
        super.onPrepare()
        if (!this::groupKey.isInitialized) {
            throw RuntimeException("Required response field groupKey of type ActionGroupValidatorUpdate is missing")
        }
        if (!this::validationData.isInitialized) {
            throw RuntimeException("Required response field validationData of type ActionGroupValidatorUpdate is missing")
        }
    }

    /**
     * Generate toString of the object.
     *
     * @return string value describing this meta data
     */
    public override fun toString(): String {
        return "ActionGroupValidatorUpdate"
    }

    companion object {
        /**
         * Required method to support the Parcelable instantiation.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<setAspectRatio> {
            override fun newArray(size: Int) = arrayOfNulls<setAspectRatio>(size)
            override fun createFromParcel(source: android.os.Parcel): setAspectRatio {
                return setAspectRatio(source)
            }
        }
    }
}
