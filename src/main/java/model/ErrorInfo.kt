/*
 * Carries an error code plus two optional lists of key-value pairs and writes them to an Android
 * Parcel. Each list travels as a size followed by its elements, and each element as its class name
 * followed by the object. The Parcel constructor reads the same sequence back in the same order.
 */
package model

import o.*
import android.os.Parcel
import android.os.Parcelable

open class ErrorInfo : ResponseModel {
    var keyValues: List<KeyValuePair>? = null

    var extraKeyValues: List<KeyValuePair>? = null

    @JvmField
    var kind: String = "ErrorInfo"
    var code: String? = null

    constructor()

    constructor(parcel: Parcel) : this() {
        code = if (parcel.readInt() != 0) parcel.readString() else null
        // A non-negative count rebuilds the list. An empty list is written as 0 and comes back as
        // an empty list, while -1 leaves the field null.
        val count = parcel.readInt()
        if (count >= 0) {
            val list = ArrayList<KeyValuePair>()
            for (i in 0 until count) {
                list.add(ParcelHelper.readTypedParcelable(parcel))
            }
            keyValues = list
        }
        val extraCount = parcel.readInt()
        if (extraCount >= 0) {
            val list = ArrayList<KeyValuePair>()
            for (i in 0 until extraCount) {
                list.add(ParcelHelper.readTypedParcelable(parcel))
            }
            extraKeyValues = list
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val str = code
        if (str != null) {
            dest.writeInt(1)
            dest.writeString(str)
        } else {
            dest.writeInt(0)
        }
        // A size of -1 marks a null list.
        dest.writeInt(keyValues?.size ?: -1)
        // Each element is cast to Parcelable. For two pairs the output is 2, then the class name
        // and object of the first pair, then those of the second.
        keyValues?.forEach {
            val parcelable = it as Parcelable
            dest.writeString(parcelable.javaClass.name)
            dest.writeParcelable(parcelable, 0)
        }
        dest.writeInt(extraKeyValues?.size ?: -1)
        extraKeyValues?.forEach {
            val parcelable = it as Parcelable
            dest.writeString(parcelable.javaClass.name)
            dest.writeParcelable(parcelable, 0)
        }
    }

    override fun toString(): String {
        return "ErrorInfo"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorInfo> = object : Parcelable.Creator<ErrorInfo> {
            override fun createFromParcel(parcel: Parcel): ErrorInfo = ErrorInfo(parcel)

            override fun newArray(size: Int): Array<ErrorInfo?> = arrayOfNulls(size)
        }
    }
}
