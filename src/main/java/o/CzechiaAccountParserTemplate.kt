/*
 * A Parcelable wrapper around one required EngineOptions image. It implements ResponseParcelable
 * directly instead of extending a parent class, so its parcel holds only the image. dataType is
 * not parceled and keeps its default after a read. checkRequired throws when image was never set,
 * which is the case after the no-argument constructor.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CzechiaAccountParserTemplate : ResponseParcelable {

    override fun describeContents(): Int {
        return 0
    }

    var dataType: String = "ImageData"
    lateinit var image: EngineOptions

    constructor() {

    }

    constructor(parcel: Parcel) : this() {
        // Reads the single value that writeToParcel writes. A value that is not an EngineOptions
        // throws ClassCastException here.
        image = ParcelHelper.readTypedParcelable(parcel) as EngineOptions
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Written as its class name followed by the parcelable itself
        val imageParcelable = image as Parcelable
        parcel.writeString(imageParcelable.javaClass.name)
        parcel.writeParcelable(imageParcelable, 0)
    }

    open fun checkRequired() {
        if (!this::image.isInitialized) {
            throw RuntimeException("Required response field image of type ImageData is missing")
        }
    }

    override fun toString(): String {
        return "ImageData"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CzechiaAccountParserTemplate> = object : Parcelable.Creator<CzechiaAccountParserTemplate> {
            override fun createFromParcel(parcel: Parcel): CzechiaAccountParserTemplate {
                return CzechiaAccountParserTemplate(parcel)
            }

            override fun newArray(size: Int): Array<CzechiaAccountParserTemplate?> {
                return arrayOfNulls(size)
            }
        }
    }
}
