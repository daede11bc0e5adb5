/*
 * Carries one string key as a parcelable response value. The parcel constructor reads the key
 * after the parent's fields, and writeToParcel writes it in that same order after super. onPrepare
 * rejects an instance whose key was never assigned, so an object built with the no-argument
 * constructor needs its key set before preparation.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionPasteValue : ResponseValue {
    final override val typeName: String = "ActionPasteValue"

    lateinit var key: String

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes empty, so parcel-built instances always pass the
        // onPrepare check.
        key = parcel.readString() ?: "";
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
    }

    final override fun onPrepare() {
        super.onPrepare()

        if (!::key.isInitialized) {
            throw RuntimeException("Required response field key of type ActionPasteValue is missing")
        }
    }

    override fun toString(): String {
        return "ActionPasteValue"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionPasteValue> {
            override fun newArray(size: Int): Array<ActionPasteValue?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel) = ActionPasteValue(parcel)
        }
    }
}
