/*
 * Defines a parcelable action element that carries an optional text and an enabled flag on top of
 * BaseAction's state. The parcel constructor must read the fields in the same order writeToParcel
 * writes them, superclass first, and CREATOR rebuilds instances from a Parcel.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ActionNextElement : BaseAction {

    private val label = "ActionNext"

    @JvmField
    var text: String? = null
    @JvmField
    var enabled: Boolean = false

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero flag means text was null, so no string follows it.
        text = if (parcel.readInt() != 0) parcel.readString() else null
        enabled = ParcelHelper.readBoolean(parcel)
    }

    override fun toString(): String = label

    final val actionType: String
        get() = label

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        text?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: let {
            parcel.writeInt(0)
        }
        // Parcel.writeBoolean exists only from API 29, so older versions write the flag as 1 or 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
            parcel.writeBoolean(enabled)
        else
            parcel.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<ActionNextElement> {
        override fun createFromParcel(parcel: Parcel): ActionNextElement {
            return ActionNextElement(parcel)
        }

        override fun newArray(size: Int): Array<ActionNextElement?> {
            return arrayOfNulls(size)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
    }
}
