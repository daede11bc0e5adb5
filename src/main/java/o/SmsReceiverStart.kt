/*
 * Represents the start action for an SMS receiver and adds no fields beyond what BaseAction
 * stores. Parceling, reading back and preparation all defer to the superclass, and read and
 * toString return the fixed action name.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class SmsReceiverStart : BaseAction {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SmsReceiverStart> {
            override fun newArray(size: Int): Array<SmsReceiverStart?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): SmsReceiverStart {
                return SmsReceiverStart(parcel)
            }
        }
    }

    private val actionName = "ActionSMSReceiverStart"

    constructor() : super()

    /**
     * Nothing beyond the superclass state is read, which matches writeToParcel adding nothing of
     * its own.
     */
    constructor(parcel: Parcel) : super(parcel)

    final fun read() = actionName

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString() = actionName
}
