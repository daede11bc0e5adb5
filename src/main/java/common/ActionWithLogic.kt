/*
 * Holds a lookup plus a positive and a negative action. Each of the three nested objects is
 * parcelled as its class name and then its parcelable data, in the fixed order lookup, positive,
 * negative. The parcel constructor reads them back in that same order and casts each result.
 * onPrepare throws on the first of the three that was never assigned, checking them in the same
 * order.
 */
package common

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionWithLogic : BaseAction {

    final val actionName = "ActionWithLogic"
    lateinit var lookup: Lookup
    lateinit var positiveAction: BaseAction
    lateinit var negativeAction: BaseAction

    override fun toString() = actionName

    constructor()
    constructor(parcel: Parcel) : super(parcel) {
        // Reordering these reads, or the writes in writeToParcel, would hand each cast the wrong
        // object and fail with ClassCastException.
        lookup = parcel.readTypedParcelable() as Lookup
        positiveAction = parcel.readTypedParcelable() as BaseAction
        negativeAction = parcel.readTypedParcelable() as BaseAction
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        (lookup as Parcelable).let {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it, 0)
        }
        (positiveAction as Parcelable).let {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it, 0)
        }
        (negativeAction as Parcelable).let {
            dest.writeString(it.javaClass.name)
            dest.writeParcelable(it, 0)
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        if (!::lookup.isInitialized) {
            throw RuntimeException("Required response field lookup of type ActionWithLogic is missing")
        }
        if (!::positiveAction.isInitialized) {
            throw RuntimeException("Required response field positiveAction of type ActionWithLogic is missing")
        }
        if (!::negativeAction.isInitialized) {
            throw RuntimeException("Required response field negativeAction of type ActionWithLogic is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionWithLogic> {
            override fun createFromParcel(parcel: Parcel) = ActionWithLogic(parcel)
            override fun newArray(size: Int) = arrayOfNulls<ActionWithLogic>(size)
        }
    }
}
