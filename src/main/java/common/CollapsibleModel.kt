package common

import android.os.Parcel
import model.Action
import o.ParcelHelper

/**
 * Root of the collapsible groups: whether the group starts expanded, and the action run when it
 * is expanded ([expandedScale]) or collapsed ([collapsedScale]), each optional. The fields go by the
 * names the collapsible presenters read them under.
 */
open class CollapsibleModel : model.AEGroup {
    var initiallyExpanded: Boolean = false

    var expandedScale: Action? = null

    var collapsedScale: Action? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        initiallyExpanded = parcel.readInt() != 0
        expandedScale = if (parcel.readInt() != 0) ParcelHelper.readParcelable<Action>(parcel) else null
        collapsedScale = if (parcel.readInt() != 0) ParcelHelper.readParcelable<Action>(parcel) else null
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(if (initiallyExpanded) 1 else 0)
        ParcelHelper.writeParcelable(dest, expandedScale)
        ParcelHelper.writeParcelable(dest, collapsedScale)
    }
}
