/*
 * Parcelable screen response that carries a list of screen actions and a version number.
 * writeToParcel writes the superclass fields, then the action count, then each action's class name
 * followed by the action itself, then the version. The parcel constructor reads in the same order
 * and hands each action to ActionParcels.readAction. validate rejects a response whose actions
 * were never set, as with the no-argument constructor or a negative count.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class BottomNavigationResponse : ScreenResponse {
    final override val label: String = "AEScreenBottomNavigation"
    /**
     * Reading this before it is assigned throws, so validate checks isInitialized first.
     */
    lateinit var actions: List<ScreenAction>
    var version: Int = 0

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        val readInt = parcel.readInt()
        // A negative count leaves the actions unset.
        if (readInt >= 0) {
            actions = ArrayList<ScreenAction>()
            for (i in 0 until readInt) {
                @Suppress("UNCHECKED_CAST")
                (actions as MutableList<ScreenAction>).add(ActionParcels.readAction(parcel))
            }
        }
        version = parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        // The count must come before the actions so the parcel constructor knows how many to read
        // back.
        parcel.writeInt(actions.size)
        for (action in actions) {
            val parcelable = action as Parcelable
            parcel.writeString(parcelable.javaClass.name)
            parcel.writeParcelable(parcelable, 0)
        }
        // Version goes last to match the read order in the parcel constructor.
        parcel.writeInt(version)
    }

    final override fun validate() {
        super.validate()
        if (!this::actions.isInitialized) {
            throw RuntimeException("Required response field actions of type AEScreenBottomNavigation is missing")
        }
    }

    override fun toString(): String {
        return "AEScreenBottomNavigation"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BottomNavigationResponse> =
            object : Parcelable.Creator<BottomNavigationResponse> {
                override fun createFromParcel(parcel: Parcel): BottomNavigationResponse {
                    return BottomNavigationResponse(parcel)
                }

                override fun newArray(i: Int): Array<BottomNavigationResponse?> {
                    return arrayOfNulls(i)
                }
            }
    }
}
