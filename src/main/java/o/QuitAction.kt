/*
 * Action with no fields beyond those of BaseAction, so its Parcel data is exactly the parent's.
 * CREATOR only forwards to the Parcel constructor, and toString reports the fixed action name.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Action for quitting
 */
open class QuitAction : BaseAction {
    val actionName: String = "ActionQuit"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionQuit"

    companion object CREATOR : Parcelable.Creator<QuitAction> {
        override fun createFromParcel(parcel: Parcel): QuitAction {

            return QuitAction(parcel)
        }

        override fun newArray(size: Int): Array<QuitAction?> {
            return arrayOfNulls(size)
        }
    }
}
