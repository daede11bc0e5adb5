/*
 * Tracking model with a required trigger string and an optional list of key-value pairs. It is
 * parcelled as the trigger, then a count with -1 for a null list, then each pair's class name and
 * object. trackName and toString both return the private state string fixed at construction.
 * checkTrigger lets callers reject an instance whose trigger was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class TrackDataParcel : ResponseModel {
    private val state: String
    lateinit var trigger: String

    override fun describeContents(): Int {
        return 0
    }

    @JvmField
    var items: List<KeyValuePair>? = null

    constructor() {
        state = "TrackData"
    }

    open val trackName: String
        get() = this.state

    constructor(parcel: Parcel) : this() {
        // A null string read back still initializes trigger, so checkTrigger passes for every
        // instance built from a parcel.
        trigger = parcel.readString() ?: ""

        // A negative count marks a list that was null when written
        val num = parcel.readInt()

        if (num >= 0) {
            items = ArrayList<KeyValuePair>()

            for (index in 0..num - 1) {
                (items as MutableList<KeyValuePair>).add(readTypedParcelable(parcel))
            }
        }
    }

    override fun toString(): String = this.state

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.trigger)
        parcel.writeInt(this.items?.size ?: -1)

        this.items?.forEach {
            parcel.writeString(it.javaClass.name)
            parcel.writeParcelable(it as Parcelable, 0)
        }
    }

    open fun checkTrigger() {
        // Only the no-argument constructor can leave trigger unset; writeToParcel would also throw
        // on such an instance when it reads trigger.
        if (!this::trigger.isInitialized) {
            throw RuntimeException("Required response field trigger of type TrackData is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TrackDataParcel?> {
                override fun createFromParcel(parcel: Parcel): TrackDataParcel {
                    return TrackDataParcel(parcel)
                }

                override fun newArray(size: Int): Array<TrackDataParcel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
