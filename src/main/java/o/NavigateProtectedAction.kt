/*
 * Navigation action that only fixes its own name and string form; parceling and the required-field
 * check fall through to NavigationAction unchanged.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class NavigateProtectedAction : NavigationAction {

    override val name: String = "ActionNavigateProtected"

    constructor(): super()

    override fun toString(): String = "ActionNavigateProtected"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    constructor(source: Parcel): super(source)


    public companion object {
        // Android uses this CREATOR to rebuild instances from a Parcel through the Parcel
        // constructor, and to size typed arrays.
        @JvmField val CREATOR: Parcelable.Creator<NavigateProtectedAction> =
            object : Parcelable.Creator<NavigateProtectedAction> {
            override fun createFromParcel(source: Parcel) = NavigateProtectedAction(source)

            override fun newArray(size: Int) = arrayOfNulls<NavigateProtectedAction>(size)
        }

    }

    final override fun checkRequired() {
        super.checkRequired()
    }
}
