/*
 * Defines the parcelable request action named "ActionNavigateStatic", which adds no state of its
 * own. Parceling, restoring and preparation all defer to RequestAction, and CREATOR rebuilds
 * instances through the parcel constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class NavigateStaticAction : RequestAction {
    final override val actionName: String
        get() = "ActionNavigateStatic"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Writes only the superclass data, so any field added here must also be read in the same order
     * in the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = this.actionName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NavigateStaticAction> = object : Parcelable.Creator<NavigateStaticAction> {
            override fun createFromParcel(parcel: Parcel): NavigateStaticAction {
                return NavigateStaticAction(parcel)
            }

            override fun newArray(size: Int): Array<NavigateStaticAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
