package o

import android.os.Parcel
import android.os.Parcelable
import model.Action

/**
 * An entry of a server toolbar (o.ToolbarParcel's lists): the action it offers, shown by the
 * action's title, colour and icon (its options) and run when the entry is tapped.
 */
open class ActionLogicWrapper : ResponseModel {
    @JvmField
    var label: Action? = null

    // The key (a text) of the screen value that switches a button to its other action.
    @JvmField
    var state: StyledString? = null

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        label = if (parcel.readInt() != 0) readTypedParcelable<Action>(parcel) else null
        state = if (parcel.readInt() != 0) readTypedParcelable<StyledString>(parcel) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(if (label != null) 1 else 0)
        label?.let {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it, 0)
        }
        ParcelHelper.writeParcelable(dest, state)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionLogicWrapper> {
            override fun createFromParcel(parcel: Parcel) = ActionLogicWrapper(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ActionLogicWrapper>(size)
        }
    }
}
