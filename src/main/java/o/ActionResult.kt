package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Root of the actions that hand a result on (proxy, quit with result, card activation) and of the
 * actions a widget button asks the app to run: opens the screen of its [route]. Parcelled after the
 * action root's fields; subclasses write their own fields after these.
 */
open class ActionResult : model.Action, WidgetAction {
    override var route: String? = null

    // The fields a scan read (by their elements' keys), set by the scan screen before it runs this
    // action; not parcelled.
    var items: List<FieldEntry>? = null

    // The type name (what toString() gives) under the names the action results declare it by.
    open fun typeName(): String = toString()

    open fun read(): String = toString()

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        route = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(route)
    }

    override fun toString(): String = "ActionResult"

    companion object CREATOR : Parcelable.Creator<ActionResult> {
        override fun createFromParcel(parcel: Parcel) = ActionResult(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ActionResult>(size)
    }
}
