/*
 * Response action named ActionPersistSessionSecure that holds one required string, the
 * initialization vector. It writes this to a Parcel after the superclass data and reads it back in
 * the same order. onPrepare rejects an instance whose vector was never assigned, and CREATOR
 * rebuilds instances from a Parcel.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Response action of type ActionPersistSessionSecure that carries an initialization vector.
 */
open class PersistSessionSecureAction : SessionAction {

    private val actionTag = "ActionPersistSessionSecure"

    lateinit var initializationVector: String

    final override val actionName: String
        get() = actionTag

    constructor() : super()

    /**
     * Parcelable constructor
     */
    constructor(parcel: Parcel): super(parcel) {
        // orEmpty turns a null read into an empty string, so an unparcelled instance always has
        // the field set and passes onPrepare.
        initializationVector = parcel.readString().orEmpty()
    }

    /**
     * Parcelable write data to parcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The superclass data comes first, matching the order the parcel constructor reads.
        super.writeToParcel(dest, flags)
        dest.writeString(initializationVector)
    }

    final override fun onPrepare() {
        super.onPrepare()
        // Only checks that the field was assigned; an empty string passes.
        if (!::initializationVector.isInitialized) throw RuntimeException("Required response field initializationVector of type " + actionTag + " is missing")
    }

    override fun toString(): String {
        return actionTag
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<PersistSessionSecureAction> {

            override fun newArray(i: Int): Array<PersistSessionSecureAction?> {
                return arrayOfNulls(i)
            }

            override fun createFromParcel(parcel: Parcel): PersistSessionSecureAction {
                return PersistSessionSecureAction(parcel)
            }
        }
    }
}
