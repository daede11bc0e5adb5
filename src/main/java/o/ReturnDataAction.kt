/*
 * Action that carries a required key and an optional list of key-value parameters, written to a
 * Parcel in that order after BaseAction's fields. A null list is encoded as the count -1.
 * onPrepare rejects an instance whose key was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * Action for returning data
 */
open class ReturnDataAction : BaseAction {
    final val actionName: String = "ActionReturnData"
    lateinit var key: String
    @JvmField
    var params: List<KeyValuePair>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A null string becomes an empty key, so an instance built from a Parcel always has key
        // initialized and passes the onPrepare check.
        key = parcel.readString() ?: ""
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
        parcel.writeString(key)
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
        // Reached only by an instance from the no-argument constructor whose key was never
        // assigned.
        if (!::key.isInitialized) {
            throw RuntimeException("Required response field key of type ActionReturnData is missing")
        }
    }

    override fun toString(): String = "ActionReturnData"

    companion object CREATOR : Parcelable.Creator<ReturnDataAction> {
        override fun createFromParcel(parcel: Parcel): ReturnDataAction {

            return ReturnDataAction(parcel)
        }

        override fun newArray(size: Int): Array<ReturnDataAction?> {
            return arrayOfNulls(size)
        }
    }
}
