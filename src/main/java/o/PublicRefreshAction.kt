/*
 * Navigation action with no fields of its own that can travel in a Parcel. CREATOR rebuilds it
 * through the Parcel constructor, which leaves the reading to NavigationAction, and toString
 * returns a fixed action name.
 */
package o

import android.os.Parcel
import android.os.Parcelable

class PublicRefreshAction : NavigationAction {
    constructor() : super() {}

    constructor(parcel: Parcel) : super(parcel) {}

    override fun toString(): String {
        return "ActionNavigatePublicRefresh"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PublicRefreshAction> =
            object : Parcelable.Creator<PublicRefreshAction> {
                override fun createFromParcel(parcel: Parcel): PublicRefreshAction {
                    return PublicRefreshAction(
                        parcel
                    )
                }

                override fun newArray(size: Int): Array<PublicRefreshAction?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
