/*
 * Image filter variant with three optional int fields, any of which may be absent. validate adds
 * no checks beyond the superclass.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImgFilterResize : ImgFilter {
    private val kind: String

    var first: Int? = null

    var second: Int? = null

    var third: Int? = null
    final fun typeName(): String {
        return kind
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)

        val firstValue = first
        // The nullable ints are written in the order first, second, third, and the parcel
        // constructor reads them back in that same order.
        ParcelHelper.writeNullableInt(out, firstValue)
        val secondValue = second
        ParcelHelper.writeNullableInt(out, secondValue)
        val thirdValue = third
        ParcelHelper.writeNullableInt(out, thirdValue)
    }

    constructor() : super() {
        kind = "ImgFilterResize"
    }

    constructor(parcel: Parcel) : super(parcel) {
        kind = "ImgFilterResize"
        // Each field is read as a presence int followed by the value. A presence of 0 yields null
        // without reading a value, and any other presence reads the next int as the value.
        this.first = if (parcel.readInt() == 0) null else parcel.readInt()
        this.second = if (parcel.readInt() == 0) null else parcel.readInt()
        this.third = if (parcel.readInt() == 0) null else parcel.readInt()
    }

    final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "ImgFilterResize"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImgFilterResize> = object : Parcelable.Creator<ImgFilterResize>{
            override fun createFromParcel(parcel: Parcel): ImgFilterResize {
                return ImgFilterResize(parcel)
            }

            override fun newArray(size: Int): Array<ImgFilterResize?> {
                return arrayOfNulls(size)
            }
        }
    }
}
