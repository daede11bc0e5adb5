/*
 * Parcelable action holding a list of nested actions. The list is written as a count followed by
 * each action's class name and parcel body, and read back one by one through
 * ActionParcels.readAction. Because the list is lateinit, checkRequired reports it missing when it
 * was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class MultiActions : Action {

    final override val name: String = "ActionMultiActions"

    lateinit var actions: List<Action>

    constructor(): super()

    override fun toString(): String = "ActionMultiActions"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        val actionList = actions
        val size: Int = actionList.size
        dest.writeInt(size)
        for(action in actions) {
            // The class name precedes each body; an element that is not Parcelable fails this cast
            // with ClassCastException.
            dest.writeString((action as Parcelable).javaClass.name)
            dest.writeParcelable((action as Parcelable), 0)
        }
    }

    constructor(source: Parcel): super(source) {
        val count: Int = source.readInt()
        // A negative count leaves actions unset, which checkRequired then reports.
        if (count >= 0) {
            actions = mutableListOf()
            for(index in 0 until count) {
                (actions as MutableList<Action>).add(ActionParcels.readAction(source))
            }
        }
    }

    final override fun checkRequired() {
        super.checkRequired()
        if (!::actions.isInitialized) {
            throw RuntimeException("Required response field actions of type ActionMultiActions is missing")
        }
    }

    public companion object {
        @JvmField val CREATOR: Parcelable.Creator<MultiActions> =
            object : Parcelable.Creator<MultiActions> {
            override fun createFromParcel(source: Parcel) = MultiActions(source)

            override fun newArray(size: Int) = arrayOfNulls<MultiActions>(size)
        }

    }
}
