/*
 * Holds a list of TrackResult items and carries it across a Parcel, as a response whose tag and
 * toString are both "ActionTrack". Writing puts the item count first, then each item as its class
 * name followed by its parcelable form. The parcel constructor reads the count and passes each
 * element to ResultParser.readResult. onPrepare rejects a response whose list was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ActionTrackResponse : BaseAction {
    final override val tag: String = "ActionTrack"

    lateinit var items: List<TrackResult>

    constructor() : super()
    constructor(parcel: Parcel) : super(parcel) {
        val size = parcel.readInt()
        // A negative count leaves items unassigned, so the later onPrepare check throws for that
        // parcel.
        if (size >= 0) {
            val mutableList = mutableListOf<TrackResult>()
            // The list is assigned before it is filled, so items refers to the same list that the
            // loop grows.
            items = mutableList
            repeat(size) {
                mutableList.add(ResultParser.readResult(parcel))
            }
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // items must already be assigned here; an unassigned list fails on this access.
        dest.writeInt(items.size)
        for (item in items.iterator()) {
            // Each item must implement Parcelable, or this cast throws.
            val item = (item as Parcelable)
            dest.writeString(item.javaClass.name)
            dest.writeParcelable(item, 0)
        }
    }

    final override fun onPrepare() {
        super.onPrepare()
        if (!::items.isInitialized) {
            throw RuntimeException("Required response field data of type ActionTrack is missing")
        }
    }

    override fun toString(): String {
        return tag
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<ActionTrackResponse> {
            override fun createFromParcel(parcel: Parcel): ActionTrackResponse? {
                return ActionTrackResponse(parcel)
            }

            override fun newArray(size: Int): Array<ActionTrackResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
