/*
 * A parcelable action with no fields of its own, so its parcel data is exactly what
 * nativeSetPortraitScale writes and reads, and onPrepare only runs the superclass check.
 */
package o

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

open class SmsReceiverStopAction : nativeSetPortraitScale {
    @Suppress("INAPPLICABLE_JVM_NAME")
    @get:JvmName("read")
    final val read: String = "ActionSMSReceiverStop"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionSMSReceiverStop"

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SmsReceiverStopAction> = object : Parcelable.Creator<SmsReceiverStopAction> {
            override fun newArray(size: Int): Array<SmsReceiverStopAction?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): SmsReceiverStopAction = SmsReceiverStopAction(parcel)
        }
    }
}
