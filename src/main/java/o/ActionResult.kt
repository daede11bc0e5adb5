package o

import android.os.Parcel
import android.os.Parcelable

/**
 * An action the app runs: opens the screen of its [route]. Handed to the opened activity as a
 * parcel; subclasses write their own fields after these.
 */
open class ActionResult : WidgetAction, Parcelable {
    open val actionName: String = "ActionResult"
    override var route: String? = null

    constructor()

    constructor(parcel: Parcel) {
        route = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(route)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ActionResult> {
        override fun createFromParcel(parcel: Parcel) = ActionResult(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ActionResult>(size)
    }
}
