/*
 * An EngineOptions subtype that pairs an ImageLookup with two EngineOptions images, named positive
 * and negative. After the parent's fields, the parcel holds lookup, positiveImage and
 * negativeImage, each as a class name plus the parcelable. The Parcel constructor reads them back
 * in that same order. All three fields are lateinit and required, and validate runs the parent
 * checks before throwing on the first field that was never set.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImageWithLogic : EngineOptions {

    lateinit var lookup: ImageLookup
    lateinit var positiveImage: EngineOptions
    lateinit var negativeImage: EngineOptions

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        lookup = ParcelHelper.readTypedParcelable(parcel) as ImageLookup

        // Order matters here because both images have the same declared type. Swapping these reads
        // without swapping the writes would silently exchange positive and negative instead of
        // failing a cast.
        positiveImage = ParcelHelper.readTypedParcelable(parcel) as EngineOptions

        negativeImage = ParcelHelper.readTypedParcelable(parcel) as EngineOptions
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Each value is written as its class name followed by the parcelable itself
        val lookupParcelable = lookup as Parcelable
        parcel.writeString(lookupParcelable.javaClass.name)
        parcel.writeParcelable(lookupParcelable, 0)
        val positiveParcelable = positiveImage as Parcelable
        parcel.writeString(positiveParcelable.javaClass.name)
        parcel.writeParcelable(positiveParcelable, 0)
        val negativeParcelable = negativeImage as Parcelable
        parcel.writeString(negativeParcelable.javaClass.name)
        parcel.writeParcelable(negativeParcelable, 0)
    }

    final override fun validate() {
        super.validate()
        // For example, an object built with the no-argument constructor fails here on lookup, and
        // the image checks are never reached.
        if (!this::lookup.isInitialized) {
            throw RuntimeException("Required response field lookup of type ImageWithLogic is missing")
        }
        if (!this::positiveImage.isInitialized) {
            throw RuntimeException("Required response field positiveImage of type ImageWithLogic is missing")
        }
        if (!this::negativeImage.isInitialized) {
            throw RuntimeException("Required response field negativeImage of type ImageWithLogic is missing")
        }
    }

    /**
     * Returns the same fixed name that toString returns.
     */
    final val responseType: String
        get() {
            return logicName
        }

    override fun toString(): String {
        return logicName
    }

    companion object {
        private val logicName = "ImageWithLogic"

        @JvmField
        val CREATOR: Parcelable.Creator<ImageWithLogic> = object : Parcelable.Creator<ImageWithLogic> {
            override fun createFromParcel(parcel: Parcel): ImageWithLogic {
                return ImageWithLogic(parcel)
            }

            override fun newArray(size: Int): Array<ImageWithLogic?> {
                return arrayOfNulls(size)
            }
        }
    }
}
