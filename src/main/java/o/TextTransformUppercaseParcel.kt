/*
 * Adds an optional string value to the text-transform model. The base class writes and reads
 * nothing, so the parcel holds just a 0 or 1 flag, then the string only when the flag is 1.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class TextTransformUppercaseParcel : TextTransformParcel {
    @JvmField
    var value: String? = null

    @JvmField
    var uppercaseLabel = "TextTransformUppercase"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A leading flag tells whether the value was written
        if (parcel.readInt() != 0) {
            value = parcel.readString()
        }
    }

    override fun toString(): String = "TextTransformUppercase"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        // A null value writes only 0; a value such as "abc" writes 1 then "abc", which the Parcel
        // constructor reads back by checking the same flag.
        value?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextTransformUppercaseParcel> {
            override fun createFromParcel(parcel: Parcel): TextTransformUppercaseParcel {
                return TextTransformUppercaseParcel(parcel)
            }

            override fun newArray(size: Int): Array<TextTransformUppercaseParcel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
