/*
 * Extends EngineOptions with a required hex color string, written after the base fields, and
 * validate throws when that string was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImageColor : EngineOptions {
    private val color = "ImageColor"

    final override val info: String
        get() = color
    lateinit var hexValue: String

    constructor() : super() {

    }

    constructor(parcel: Parcel) : super(parcel) {
        // A null string from the parcel becomes empty, so an unparcelled instance always passes
        // validate.
        hexValue = parcel.readString() ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Throws if hexValue was never set, because the lateinit property is read here.
        parcel.writeString(hexValue)
    }

    final override fun validate() {
        super.validate()
        if(!::hexValue.isInitialized){
            throw RuntimeException("Required response field hexValue of type ImageColor is missing")
        }
    }

    override fun toString(): String {
        return color
    }

    companion object CREATOR : Parcelable.Creator<ImageColor> {
        override fun createFromParcel(parcel: Parcel): ImageColor {
            return ImageColor(parcel)
        }

        override fun newArray(size: Int): Array<ImageColor?> {
            return arrayOfNulls(size)
        }
    }

}
