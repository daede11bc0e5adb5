/*
 * Defines a parceled response typed as ValueAsyncCheck that carries a required tag, an optional
 * count and an async flag. These are written after the parent's fields in the order the parcel
 * constructor reads them.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class TagAsyncResponse : SerbiaReferenceParser {
    final override val typeName: String
        get() = "ValueAsyncCheck"

    lateinit var tag: String

    var tagCount: Int? = null

    var async: Boolean = false

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        tag = parcel.readString() ?: ""
        // Reads a presence int and then reads the value only when that int is non-zero, so null
        // survives the trip; ParcelUtils.writeNullableInt must write the same layout.
        tagCount = if (parcel.readInt() != 0) parcel.readInt() else null
        async = ParcelUtils.readBoolean(parcel)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(tag)
        ParcelUtils.writeNullableInt(parcel, tagCount)
        // Parcel.writeBoolean exists from API 29, and both branches store the flag as an int 1 or
        // 0.
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(async)
        } else {
            parcel.writeInt(if (async) 1 else 0)
        }
    }

    final override fun validate() {
        super.validate()
        if (!this::tag.isInitialized) {
            throw RuntimeException("Required response field tag of type ValueAsyncCheck is missing")
        }
    }

    override fun toString(): String {
        return "ValueAsyncCheck"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TagAsyncResponse> {
            override fun createFromParcel(parcel: Parcel): TagAsyncResponse {
                return TagAsyncResponse(parcel)
            }

            override fun newArray(size: Int): Array<TagAsyncResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
