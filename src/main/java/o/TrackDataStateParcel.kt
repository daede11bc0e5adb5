/*
 * Variant of the tracking model whose name is "TrackDataState" instead of "TrackData". Its parcel
 * format is exactly the parent's, because writeToParcel and the Parcel constructor only delegate
 * to the parent.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class TrackDataStateParcel : TrackDataParcel {
    /**
     * Shadows the parent's private state, so trackName and toString here report this value while
     * the parent's copy stays "TrackData".
     */
    private val state: String

    constructor() : super() {
        this.state = "TrackDataState"
    }

    constructor(parcel: Parcel) : super(parcel) {
        this.state = "TrackDataState"
    }

    final override val trackName: String
        get() = this.state

    override fun toString(): String = this.state

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    final override fun checkTrigger() {
        super.checkTrigger()
    }

    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TrackDataStateParcel?> {
                override fun createFromParcel(parcel: Parcel): TrackDataStateParcel {
                    return TrackDataStateParcel(parcel)
                }

                override fun newArray(size: Int): Array<TrackDataStateParcel?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
