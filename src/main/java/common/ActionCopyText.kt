/*
 * Carries a text payload with an optional label and an enabled flag, and moves them through a
 * Parcel after the base action's fields. The parcel constructor and writeToParcel must keep the
 * same field order, and onPrepare rejects an instance whose payload was never set.
 */
package common

import app.readBooleanCompat

import o.*
import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ActionCopyText : BaseAction {

    final val actionName = "ActionCopyText"

    lateinit var payload: String
    var label: String? = null
    var enabled = false

    override fun toString() = actionName

    constructor()
    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty payload, so the lateinit property is
        // always initialised after unparcelling.
        payload = parcel.readString() ?: ""
        // A leading int says whether a label follows; 0 leaves the label null, matching the 1 or 0
        // marker written in writeToParcel.
        if (parcel.readInt() != 0) {
            label = parcel.readString()
        }
        enabled = parcel.readBooleanCompat()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(payload)
        label?.let {
            dest.writeInt(1)
            dest.writeString(it)
        } ?: dest.writeInt(0)
        val enabledInt = if (enabled) 1 else 0
        // On API 29 and later the flag is written with writeBoolean, and on older versions as a 1
        // or 0 int.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            dest.writeBoolean(enabledInt != 0)
        } else {
            dest.writeInt(enabledInt)
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        if (!::payload.isInitialized) {
            throw RuntimeException("Required response field data of type ActionCopyText is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionCopyText> {
            override fun createFromParcel(parcel: Parcel) = ActionCopyText(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ActionCopyText>(size)
        }
    }
}
