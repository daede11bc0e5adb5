package o

import android.os.Parcel
import android.os.Parcelable

/**
 * The value holder (AEValueHolder): no view of its own, a value kept under its key and published
 * like an input's, set by the server's definition or by other elements on the SET channel.
 */
open class ValueHolderModel : InputElement {
    final override val type: String = "AEValueHolder"

    constructor()

    constructor(parcel: Parcel) : super(parcel)

    override fun toString(): String = type

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ValueHolderModel> = object : Parcelable.Creator<ValueHolderModel> {
            override fun createFromParcel(parcel: Parcel) = ValueHolderModel(parcel)
            override fun newArray(size: Int): Array<ValueHolderModel?> = arrayOfNulls(size)
        }
    }
}

/** The value holder's binding under the name its presenter casts to. */
typealias ValueHolderBinding = SpaceBindingBase
