/*
 * Request action that also carries an optional navigation payload, written to a Parcel after every
 * field of the parent so that the Parcel constructor reads them back in the same order.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Action for navigating
 */
open class NavigateAction : RequestAction {
    override val actionName: String = "ActionNavigate"
    @JvmField
    var navigationData: NavigationData? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero marker int means no payload was written and leaves the field null; any other
        // value means a NavigationData object follows.
        navigationData = if (parcel.readInt() != 0) ParcelUtils.readParcelable<NavigationData>(parcel) else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelUtils.writeNullableParcelable(parcel, navigationData as Parcelable?)
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionNavigate"

    companion object CREATOR : Parcelable.Creator<NavigateAction> {
        override fun createFromParcel(parcel: Parcel): NavigateAction {

            return NavigateAction(parcel)
        }

        override fun newArray(size: Int): Array<NavigateAction?> {
            return arrayOfNulls(size)
        }
    }
}
