/*
 * Holds an optional trigger and an optional follow-up action on top of whatever the parent Action
 * serializes. The parcel constructor and writeToParcel must stay in step: parent state first, then
 * primary, then secondary. CREATOR rebuilds instances through the parcel constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionBack : Action {

    final val label = "ActionBack"

    @JvmField
    var primary: ActionTrigger? = null
    @JvmField
    var secondary: Action? = null

    constructor(parcel: Parcel) : super(parcel) {
        // Each optional field is preceded by a presence flag
        if (parcel.readInt() != 0)
            primary = ParcelCodec.readNullable(parcel) as ActionTrigger?
        if (parcel.readInt() != 0)
            secondary = ParcelCodec.readNullable(parcel) as Action?
    }

    constructor() : super()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelCodec.writeNullable(dest, primary)
        ParcelCodec.writeNullable(dest, secondary)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String {
        // Returns the fixed label whatever primary and secondary hold.
        return label
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionBack> {
            override fun createFromParcel(source: Parcel): ActionBack = ActionBack(source)
            override fun newArray(size: Int): Array<ActionBack?> = arrayOfNulls(size)
        }
    }
}
