/*
 * Request action with one extra boolean, appended after the parent's Parcel data and read back
 * from the same position. actionName and onPrepare are final here, so subclasses cannot change
 * them.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Protected proxy action
 */
open class ProxyProtectedAction : RequestAction {
    final override val actionName: String = "ActionProxyProtected"
    @JvmField
    var proxyFlag: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Must stay the last read, matching the position of the write in writeToParcel.
        proxyFlag = ParcelUtils.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Parcel.writeBoolean exists only from API 29, so older devices store the flag as the int
        // 1 or 0.
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(proxyFlag)
        } else {
            parcel.writeInt(if (proxyFlag) 1 else 0)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionProxyProtected"

    companion object CREATOR : Parcelable.Creator<ProxyProtectedAction> {
        override fun createFromParcel(parcel: Parcel): ProxyProtectedAction {

            return ProxyProtectedAction(parcel)
        }

        override fun newArray(size: Int): Array<ProxyProtectedAction?> {
            return arrayOfNulls(size)
        }
    }
}
