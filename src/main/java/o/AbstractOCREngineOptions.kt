package o

import android.os.Parcel
import android.os.Parcelable

open class AbstractOCREngineOptions : RequestAction {
    /**
     * Fixed for every instance and not written to the parcel, so a copy rebuilt from a parcel gets
     * the same value.
     */
    final val userActionType: String = "ActionSilentProtected"

    constructor() : super()

    constructor(`in`: Parcel) : super(`in`)

    /**
     * Creator used in the process of parcel deserialization for the class of entity represented by this class.
     */
    companion object {
        // JvmField exposes CREATOR as a static field, which Android's Parcelable lookup requires.
        @JvmField
        val CREATOR: Parcelable.Creator<AbstractOCREngineOptions> = object : Parcelable.Creator<AbstractOCREngineOptions> {
            override fun createFromParcel(`in`: Parcel): AbstractOCREngineOptions {
                return AbstractOCREngineOptions(`in`)
            }

            override fun newArray(size: Int): Array<AbstractOCREngineOptions?> {
                // Slots start as null; the platform fills them when it reads an array.
                return arrayOfNulls<AbstractOCREngineOptions>(size)
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    /**
     * @return String representation of this class.
     */
    override fun toString(): String {
        return "ActionSilentProtected"
    }
}
