/*
 * Parcelable request action that adds one boolean flag to the parent's data. The Parcel
 * constructor and writeToParcel must keep the same order, with parent fields first and then the
 * flag, or reads will drift.
 */
package o

import app.readBooleanCompat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ActionProxy : RequestAction {
    final val label: String = "ActionProxy"

    @JvmField
    var scaleXEnabled: Boolean = false

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String {
        return "ActionProxy"
    }

    /**
     * Android rebuilds instances through the Parcel constructor, and newArray returns an array of
     * nulls of the requested size.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionProxy> =
            object : Parcelable.Creator<ActionProxy> {
                override fun createFromParcel(parcel: Parcel): ActionProxy {
                    return ActionProxy(parcel)
                }

                override fun newArray(i: Int): Array<ActionProxy?> {
                    return arrayOfNulls(i)
                }
            }
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        this.scaleXEnabled = readBooleanCompat(parcel)
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        val `val`: Int = if (this.scaleXEnabled) 1 else 0
        // The flag becomes 1 or 0. It is written with writeBoolean on API 29 and up, where that
        // method exists, and as a plain int below that.
        if ((Build.VERSION.SDK_INT >= 29)) {
            parcel.writeBoolean(`val` != 0)
        } else {
            parcel.writeInt(`val`)
        }
    }
}
