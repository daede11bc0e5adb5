/*
 * A field-less action result that is parcelled wholly through ActionResult and reports its class
 * name from toString.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/** The widget's find-ATM action (route "lbs"). */
class LocationAction : ActionResult {
    override fun toString(): String = "LocationAction"

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable needs.
     */
    companion object CREATOR : Parcelable.Creator<LocationAction> {
        override fun createFromParcel(parcel: Parcel) = LocationAction(parcel)
        override fun newArray(size: Int) = arrayOfNulls<LocationAction>(size)
    }
}
