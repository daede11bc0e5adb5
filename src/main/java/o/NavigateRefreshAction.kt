/*
 * Parcelable action named "ActionNavigateRefresh" that adds no fields, so parceling is entirely
 * the base Action's; CREATOR rebuilds it through the Parcel constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class NavigateRefreshAction : Action, Actionable {

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun getActionName(): String {
        return "ActionNavigateRefresh"
    }

    companion object CREATOR : Parcelable.Creator<NavigateRefreshAction> {
        override fun createFromParcel(source: Parcel): NavigateRefreshAction {
            return NavigateRefreshAction(source)
        }

        override fun newArray(size: Int): Array<NavigateRefreshAction?> {
            return arrayOfNulls(size)
        }
    }
}
