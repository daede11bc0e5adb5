/*
 * Holds a broadcast type string and an Action to trigger, moving both through a Parcel and
 * checking that they were set. The Parcel constructor and writeToParcel must keep the same field
 * order after the superclass part, and validate throws a RuntimeException when either lateinit
 * field was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AEBroadcastReceiver : PresenterModel {
    lateinit var broadcastType: String
        internal set
    lateinit var triggerAction: Action
        internal set
    final override val typeName = "AEBroadcastReceiver"

    constructor()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes an empty string, so this field is always
        // initialized here.
        broadcastType = parcel.readString() ?: ""
        triggerAction = parcel.readTypedParcelable<Action>()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(broadcastType)
        // The action's class name is written before the action itself, so the reading side must
        // take both in this order.
        parcel.writeString(triggerAction.javaClass.name)
        parcel.writeParcelable(triggerAction, 0)
    }

    final override fun validate() {
        super.validate()
        if (!this::broadcastType.isInitialized) {
            throw RuntimeException("Required response field broadcastType of type %s is missing".format("AEBroadcastReceiver"))
        }
        if (!this::triggerAction.isInitialized) {
            throw RuntimeException("Required response field triggerAction of type %s is missing".format("AEBroadcastReceiver"))
        }
    }

    override fun toString(): String {
        return "AEBroadcastReceiver"
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AEBroadcastReceiver> = object : Parcelable.Creator<AEBroadcastReceiver> {

            override fun createFromParcel(parcel: Parcel): AEBroadcastReceiver {
                return AEBroadcastReceiver(parcel)
            }

            override fun newArray(size: Int): Array<AEBroadcastReceiver?> {
                return arrayOfNulls(size)
            }
        }
    }
}
