/*
 * Carries one name string through Android Parcel serialization: writeToParcel writes name, and
 * CREATOR rebuilds an instance through the Parcel constructor, which reads it back.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class Parser() : ParcelableResult {
    lateinit var name: String
    @JvmField
    var label: String = "ChallengeResult"

    constructor(parcel: Parcel) : this() {
        // A null string from the parcel becomes an empty name; label is never parcelled, so it
        // returns to its default after a round trip.
        name = parcel.readString() ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    override fun toString(): String {
        return "ChallengeResult"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Parser> {
            override fun createFromParcel(parcel: Parcel): Parser {
                return Parser(parcel)
            }

            override fun newArray(size: Int): Array<Parser?> {
                return arrayOfNulls(size)
            }
        }
    }
}
