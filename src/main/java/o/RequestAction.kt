/*
 * Base request action that writes a tag, an optional parameter list, an optional list of names,
 * optional extra data and a flag to a Parcel. The Parcel constructor restores them in that same
 * order. Each list is written as a count followed by its items, with -1 standing for a null list.
 * onPrepare checks that tag was assigned before the action is used.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

/**
 * Request action with a tag, key-value parameters, names and optional extra data
 */
open class RequestAction : BaseAction {
    open val actionName: String = "ActionRequest"
    @JvmField
    var flag: Boolean = true
    @JvmField
    var extra: RequestExtra? = null
    /**
     * Set only by direct assignment or by the Parcel constructor; onPrepare throws if neither
     * happened.
     */
    lateinit override var tag: String
    @JvmField
    var params: List<KeyValuePair>? = null
    @JvmField
    var names: List<String>? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        tag = parcel.readString() ?: ""
        // A negative count, which is written for a null list, skips the block so params stays
        // null. A count of zero yields an empty list, and a count of 2 reads two items.
        parcel.readInt().takeIf { it >= 0 }?.let { len ->
            ArrayList<KeyValuePair>().apply {
                repeat(len) {
                    add(ParcelUtils.readParcelable(parcel))
                }
            }
        }?.let { params = it }
        parcel.readInt().takeIf { it >= 0 }?.let { len ->
            ArrayList<String>().apply {
                repeat(len) {
                    // A null string in the Parcel becomes an empty string, so the list read here
                    // contains no nulls.
                    add(parcel.readString() ?: "")
                }
            }
        }?.let { names = it }
        extra = if (parcel.readInt() != 0) ParcelUtils.readParcelable<RequestExtra>(parcel) else null
        flag = ParcelUtils.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(tag)
        params?.let {
            it.size.let(parcel::writeInt)
            for (child in it) {
                parcel.writeString(child::class.java.name)
                parcel.writeParcelable(child as Parcelable, 0)
            }
        } ?: (-1).let(parcel::writeInt)
        names?.let {
            it.size.let(parcel::writeInt)
            for (child in it) {
                parcel.writeString(child as String)
            }
        } ?: (-1).let(parcel::writeInt)
        ParcelUtils.writeNullableParcelable(parcel, extra as Parcelable?)
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(flag)
        } else {
            parcel.writeInt(if (flag) 1 else 0)
        }
    }

    override fun onPrepare() {
        super.onPrepare()
        if (!::tag.isInitialized) {
            throw RuntimeException("Required response field tag of type ActionRequest is missing")
        }
    }

    override fun toString(): String = "ActionRequest"

    companion object CREATOR : Parcelable.Creator<RequestAction> {
        override fun createFromParcel(parcel: Parcel): RequestAction {

            return RequestAction(parcel)
        }

        override fun newArray(size: Int): Array<RequestAction?> {
            return arrayOfNulls(size)
        }
    }
}
