/*
 * Carries one string value across a Parcel as a ResultParcelable. The parcel constructor reads the
 * same single string that writeToParcel writes, and CREATOR rebuilds instances through that
 * constructor, so writes and reads must stay in step.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class ActivationResult() : ResultParcelable {

    @JvmField
    public var resultType: String = "ActivationResult"

    public lateinit var value: String

    public constructor(parcel: Parcel) : this() {
        // A null string in the parcel becomes empty, so value is set after unparceling.
        value = parcel.readString() ?: ""
    }

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        // resultType is not written, so an unparceled instance keeps its default.
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ActivationResult"
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ActivationResult> =
                object : Parcelable.Creator<ActivationResult> {
                    override fun createFromParcel(source: Parcel): ActivationResult {
                        return ActivationResult(source)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ActivationResult?>(size)
                }
    }
}
