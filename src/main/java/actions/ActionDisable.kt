/*
 * Defines an Action subtype with no data of its own. Writing, reading and preparing all defer to
 * Action, so its parcel holds only the base fields.
 */
package actions

import o.*
import android.os.Parcel
import android.os.Parcelable

// Action of type "ActionDisable"; it adds no fields of its own.
open class ActionDisable : Action {
    final val type: String = "ActionDisable"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionDisable"

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionDisable> {
            override fun createFromParcel(parcel: Parcel) = ActionDisable(parcel)
            override fun newArray(size: Int): Array<ActionDisable?> = arrayOfNulls(size)
        }
    }

    constructor() : super()

    /**
     * Reads only the base fields, which matches writeToParcel above because that method adds
     * nothing.
     */
    constructor(parcel: Parcel) : super(parcel)
}
