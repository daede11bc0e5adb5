/*
 * Parcelable action result that adds one enabled flag after the fields its superclass writes and
 * reads. The parcel constructor reads in the same order writeToParcel writes, superclass first,
 * and CREATOR sends unparceling to that constructor.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ActionProxyPublic : ActionResult {
    private val actionName = "ActionProxyPublic"
    final override fun read(): String = actionName

    var enabled: Boolean = false

    constructor() : super() {}

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)

        val enabledValue = enabled

        // Parcel.writeBoolean exists only from API 29, so older devices write the flag as an int
        // of 1 or 0 instead.
        if (Build.VERSION.SDK_INT >= 29) {
            out.writeBoolean(enabledValue)
        } else {
            out.writeInt(if (enabledValue) 1 else 0)
        }

    }

    constructor(parcel: Parcel) : super(parcel) {
        this.enabled = ParcelHelper.readBoolean(parcel)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionProxyPublic"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ActionProxyPublic> = object : Parcelable.Creator<ActionProxyPublic>{
            override fun newArray(size: Int): Array<ActionProxyPublic?> {
                return arrayOfNulls(size)
            }
            override fun createFromParcel(parcel: Parcel): ActionProxyPublic = ActionProxyPublic(parcel)
        }
    }
}
