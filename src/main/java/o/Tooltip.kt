package o

import android.os.Parcel
import android.os.Parcelable

/** A tooltip, hint or help note an input carries (AEInputCheckbox, AEInputSwitch); parcelled with its input. */
open class Tooltip : ResponseModel {

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tooltip> = object : Parcelable.Creator<Tooltip> {
            override fun createFromParcel(parcel: Parcel) = Tooltip(parcel)
            override fun newArray(size: Int): Array<Tooltip?> = arrayOfNulls(size)
        }
    }
}
