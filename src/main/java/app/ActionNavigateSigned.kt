/*
 * Wraps a RequestAction so it can pass through a Parcel without adding any fields of its own:
 * writing and reading both go only through the superclass. CREATOR rebuilds instances with the
 * Parcel constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionNavigateSigned : RequestAction {
    override val actionName = "ActionNavigateSigned"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    /**
     * Returns the same fixed label as actionName.
     */
    override fun toString(): String {
        return "ActionNavigateSigned"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionNavigateSigned> = object : Parcelable.Creator<ActionNavigateSigned> {
            override fun createFromParcel(parcel: Parcel): ActionNavigateSigned {
                return ActionNavigateSigned(parcel)
            }

            override fun newArray(size: Int): Array<ActionNavigateSigned?> {
                return arrayOfNulls(size)
            }
        }
    }
}
