/*
 * Parcelable action carrying a broadcastType string after the fields written by ParcelableAction,
 * reporting ActionBroadcast as its action type. The parcel constructor reads the superclass fields
 * and then broadcastType, the same order writeToParcel uses, and onPrepare throws if broadcastType
 * was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionBroadcast : ParcelableAction {

    private val type = "ActionBroadcast"

    lateinit var broadcastType : String

    final override val actionType: String
        get() = type

    final override fun onPrepare() {
        super.onPrepare()
        if (!::broadcastType.isInitialized) {
            throw RuntimeException("Required response field broadcastType of type ActionBroadcast is missing")
        }
    }

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null read becomes an empty string, so any instance built from a parcel passes the
        // onPrepare check.
        broadcastType = parcel.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(broadcastType)
    }

    override fun toString(): String {
        return "ActionBroadcast"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionBroadcast> = object : Parcelable.Creator<ActionBroadcast> {
            override fun createFromParcel(source: Parcel): ActionBroadcast {
                return ActionBroadcast(source)
            }

            override fun newArray(size: Int): Array<ActionBroadcast?> {
                return arrayOfNulls(size)
            }
        }
    }
}
