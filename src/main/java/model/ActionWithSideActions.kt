package model

import o.*
import android.os.Parcel
import android.os.Parcelable

/**
 * Provide one main action and then a list of possible side actions for the user to
 * select.
 */
open class ActionWithSideActions : Action {

    constructor()

    /**
     * Main action to perform. Represented by a subclass of [Action].
     */
    lateinit var mainAction: Action



    /**
     * Other possible side actions to perform. Represented by subclasses of [Action].
     */
    lateinit var sideActions: List<Action>

    final fun typeName(): String = "ActionWithSideActions"

    /*
     * Constructs this object from Parcel
     */

    constructor(parcel: Parcel) : super(parcel) {
        mainAction = parcel.readTypedParcelable()
        // A negative count leaves sideActions uninitialized, and onPrepare then reports it as
        // missing; zero gives an empty list.
        var tempSideActions_tmp = parcel.readInt()
        if(tempSideActions_tmp >= 0){
            sideActions = mutableListOf()
            for(i in 0 until tempSideActions_tmp){
                (sideActions as MutableList<Action>).add(parcel.readTypedParcelable<Action>())
            }
        }
    }

    /*
     * Writes this object to the given Parcel, each action preceded by its class name
     *
     * Parcelable.Creator<ActionWithSideActions> CREATOR
     */

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The main action is written before the side actions, matching the read order in the
        // parcel constructor.
        parcel.writeString(mainAction.javaClass.name)
        parcel.writeParcelable(mainAction, 0)


        // The count comes first so the reader knows how many name and body pairs follow, for
        // example 2 followed by two pairs.
        sideActions.size.let { size ->
            parcel.writeInt(size)
            for (item in sideActions) {
                parcel.writeString(item.javaClass.name)
                parcel.writeParcelable(item, 0)
            }
        }
    }

    /**
     * Runs the parent's checks before this class's checks; a missing field stops preparation with
     * a RuntimeException.
     */
    final override fun onPrepare() {
        super.onPrepare()
        if (::mainAction.isInitialized.not()) {
            throw RuntimeException("Required response field mainAction of type ActionWithSideActions is missing")
        }

        if (::sideActions.isInitialized.not()) {
            throw RuntimeException("Required response field sideActions of type ActionWithSideActions is missing")
        }

    }

    override fun toString(): String {
        return "ActionWithSideActions"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionWithSideActions> = object : Parcelable.Creator<ActionWithSideActions> {
            override fun newArray(size: Int): Array<ActionWithSideActions?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): ActionWithSideActions =
                ActionWithSideActions(parcel)
        }
    }
}
