/*
 * Carries a confirmation outcome, an optional code and an optional list of key-value pairs through
 * an Android Parcel. writeToParcel and the parcel constructor must handle fields in the same
 * order: success flag, nullable code, then a size followed by a class name and a parcelable for
 * each item. CREATOR routes unparceling into that constructor.
 */
package app

import o.*
import internal.ParcelableModel as ParcelableResult
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

class VerificationMethodConfirmationResult : ParcelableResult {

    var typeName = "VerificationMethodConfirmationResult"
    /**
     * Delegates.notNull makes a read before assignment throw IllegalStateException, so
     * writeToParcel needs this set first.
     */
    var confirmationSuccessful by Delegates.notNull<Boolean>()
    var confirmationCode: Int? = null
    var keyValuePairs: List<KeyValuePair>? = null

    constructor()

    constructor(parcel: Parcel) {
        confirmationSuccessful = ParcelHelper.readBoolean(parcel)
        // A non-zero flag precedes a present value
        confirmationCode = parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
        // A negative size stands for a null list
        val size = parcel.readInt()
        if (size >= 0) {
            // A size of 0 gives an empty list, kept apart from the null that a size of -1 leaves.
            keyValuePairs = mutableListOf()
            for (i in 0 until size) {
                (keyValuePairs as MutableList<KeyValuePair>).add(ParcelHelper.readNamedParcelable(parcel))
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val cf = if (confirmationSuccessful) 1 else 0
        // From API 29 the platform writeBoolean is used; older levels write the flag as an int 1
        // or 0.
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(cf != 0)
        } else {
            parcel.writeInt(cf)
        }
        ParcelHelper.writeNullableInt(parcel, confirmationCode)
        parcel.writeInt(keyValuePairs?.size ?: -1)
        keyValuePairs?.forEach { item ->
            val obj = item as Parcelable
            // The class name lets the reader recreate the concrete type
            parcel.writeString(obj.javaClass.name)
            parcel.writeParcelable(obj, 0)
        }
    }

    override fun toString(): String {
        return "VerificationMethodConfirmationResult"
    }

    companion object CREATOR : Parcelable.Creator<VerificationMethodConfirmationResult> {
        override fun newArray(size: Int): Array<VerificationMethodConfirmationResult?> {
            return kotlin.arrayOfNulls(size)
        }

        override fun createFromParcel(parcel: Parcel): VerificationMethodConfirmationResult {
            return VerificationMethodConfirmationResult(parcel)
        }
    }
}
