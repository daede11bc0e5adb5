/*
 * Action that carries only an optional list of key-value parameters on top of BaseAction. The list
 * is written as a count and then its items, or as -1 when it is null, and the Parcel constructor
 * reads the same layout back.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Reset action
 */
open class ResetAction : BaseAction {
    final val actionName: String = "ActionReset"
    @JvmField
    var params: List<KeyValuePair>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Only a non-negative count builds a list: -1 leaves params null, and 0 gives an empty
        // list rather than null.
        parcel.readInt().takeIf { it >= 0 }?.let { len ->
            ArrayList<KeyValuePair>().apply {
                repeat(len) {
                    add(ParcelUtils.readParcelable(parcel))
                }
            }
        }?.let { params = it }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        params?.let {
            it.size.let(parcel::writeInt)
            for (child in it) {
                parcel.writeString(child::class.java.name)
                parcel.writeParcelable(child as Parcelable, 0)
            }
        } ?: (-1).let(parcel::writeInt)
    }

    final override fun onPrepare() {
        super.onPrepare()
    }

    override fun toString(): String = "ActionReset"

    companion object CREATOR : Parcelable.Creator<ResetAction> {
        override fun createFromParcel(parcel: Parcel): ResetAction {

            return ResetAction(parcel)
        }

        override fun newArray(size: Int): Array<ResetAction?> {
            return arrayOfNulls(size)
        }
    }
}
