/*
 * Wraps another action under a tag so both can be parcelled as one action. writeToParcel stores
 * the base fields, then the tag, then the nested action as its class name followed by its
 * parcelable data, and the parcel constructor reads them back in that order. onPrepare fails fast
 * when either lateinit field was never assigned.
 */
package common

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ActionScreenAction : BaseAction {

    final val actionName = "ActionScreenAction"

    lateinit override var tag: String
    lateinit var screenAction: BaseAction

    constructor()
    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty tag, so the lateinit property is always
        // initialised after unparcelling.
        tag = parcel.readString() ?: ""
        screenAction = parcel.readTypedParcelable() as BaseAction
    }
    override fun toString() = actionName

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(tag)
        screenAction.let {
            val name = it.javaClass.name
            parcel.writeString(name)
            // The nested action is cast to Parcelable here, so a screenAction that does not
            // implement it throws ClassCastException.
            parcel.writeParcelable(it as Parcelable,0)
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        if (!this@ActionScreenAction::tag.isInitialized) {
            throw RuntimeException("Required response field tag of type ActionScreenAction is missing")
        }
        if (!::screenAction.isInitialized) {
            throw RuntimeException("Required response field screenAction of type ActionScreenAction is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionScreenAction> {
            override fun createFromParcel(parcel: Parcel): ActionScreenAction {
                return ActionScreenAction(parcel)
            }

            override fun newArray(size: Int): Array<ActionScreenAction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
