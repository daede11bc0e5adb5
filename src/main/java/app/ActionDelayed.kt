/*
 * Describes an action that runs another action after a delay, and carries both through a Parcel.
 * The parcel constructor reads fields in the same order that writeToParcel writes them: the
 * parent's fields, then the delay, then the wrapped action. The two must change together.
 * onPrepare checks that both delay and delayedAction were set.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable
import kotlin.properties.Delegates

open class ActionDelayed : ResponseAction {

    final override val actionName = "ActionDelayed"
    /**
     * Must be set before onPrepare or writeToParcel, because reading it earlier throws.
     */
    var delay: Long by Delegates.notNull()
    lateinit var delayedAction: ActionAbstract

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        delay = parcel.readLong()
        delayedAction = ParcelHelper.readTypedParcelable(parcel) as ActionAbstract
    }

    final override fun typeName(): String = actionName

    override fun toString() = "ActionDelayed"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeLong(delay)

        parcel.writeString(delayedAction::class.java.name)
        parcel.writeParcelable(delayedAction, 0)
    }

    /**
     * Reading an unset Delegates.notNull property throws IllegalStateException, which is turned
     * into a RuntimeException naming the missing field.
     */
    final override fun onPrepare() {
        super.onPrepare()
        try {
            val _delay = delay
        } catch (e: IllegalStateException) {
            throw RuntimeException("Required response field delay of type ActionDelayed is missing")
        }

        if (!this::delayedAction.isInitialized) {
            throw RuntimeException("Required response field delayedAction of type ActionDelayed is missing")
        }
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionDelayed> = object : Parcelable.Creator<ActionDelayed> {
            override fun createFromParcel(parcel: Parcel): ActionDelayed {
                return ActionDelayed(parcel)
            }

            override fun newArray(size: Int): Array<ActionDelayed?> {
                return arrayOfNulls(size)
            }
        }
    }
}
