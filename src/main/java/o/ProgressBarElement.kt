package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Model of a progress bar element (AEProgressBar): how far it is (a fraction of 100 the presenter
 * rounds), the style that picks the thick or thin bar, and the track and indicator colours.
 */
open class ProgressBarElement : PresenterModel {

    override val typeName: String get() = "AEProgressBar"

    var styleName: String? = null

    var progress: Double = 0.0

    var trackColor: String? = null

    var indicatorColor: String? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        styleName = parcel.readString()
        progress = parcel.readDouble()
        trackColor = parcel.readString()
        indicatorColor = parcel.readString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(styleName)
        dest.writeDouble(progress)
        dest.writeString(trackColor)
        dest.writeString(indicatorColor)
    }

    override fun toString(): String = "AEProgressBar"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ProgressBarElement> {
            override fun createFromParcel(parcel: Parcel) = ProgressBarElement(parcel)
            override fun newArray(size: Int): Array<ProgressBarElement?> = arrayOfNulls(size)
        }
    }
}
