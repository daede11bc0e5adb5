package o

import android.os.Parcel
import android.os.Parcelable

/**
 * The countdown of a timer label (AELabelTimer's timerData): the seconds it counts down from. The
 * code names no field of it; "seconds" is a name chosen here.
 */
open class TimerData : ResponseModel {
    var seconds: Int = 0

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        seconds = parcel.readInt()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(seconds)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TimerData> {
            override fun createFromParcel(parcel: Parcel) = TimerData(parcel)
            override fun newArray(size: Int) = arrayOfNulls<TimerData>(size)
        }
    }
}
