/*
 * Writes a copy-value action to a Parcel and rebuilds it from one. The parcel constructor reads
 * key, then an optional extra value behind a 1 or 0 presence flag, then enabled, in the same order
 * writeToParcel writes them after the superclass data. onPrepare throws a RuntimeException if key
 * was never assigned.
 */
package o

import app.readBooleanCompat

import android.os.Parcel
import android.os.Parcelable

/**
 * An action that copies a value.
 */
open class ActionCopyValue : BaseAction {
    private val type: String = "ActionCopyValue"

    /** Key of the field to be copied. */
    lateinit var key: String
    /** An optional value accompanying the key. */
    @JvmField
    var extraValue: String? = null
    /** A flag indicating whether this action is enabled or disabled, `true` if enabled. */
    @JvmField
    var enabled: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty key, so key is always assigned on this
        // path and onPrepare's check only catches instances built with the no-argument constructor
        // that never set it.
        key = parcel.readString() ?: ""
        extraValue = if (parcel.readInt() != 0) parcel.readString() else null
        enabled = parcel.readBooleanCompat()
    }

    final override fun actionType(): String {
        return type
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(key)
        // Writes 1 and then the string, or just 0; the reader uses this flag to decide whether a
        // readString follows.
        if (extraValue != null) {
            parcel.writeInt(1)
            parcel.writeString(extraValue)
        }
        else {
            parcel.writeInt(0)
        }
        parcel.writeBooleanCompat(enabled)
    }

    companion object CREATOR : Parcelable.Creator<ActionCopyValue> {
        override fun createFromParcel(parcel: Parcel): ActionCopyValue {
            return ActionCopyValue(parcel)
        }

        override fun newArray(size: Int): Array<ActionCopyValue?> {
            return arrayOfNulls(size)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!::key.isInitialized) {
            throw RuntimeException("Required response field key of type ${actionType()} is missing")
        }
    }

    override fun toString(): String = "ActionCopyValue"

}
