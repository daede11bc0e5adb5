/*
 * Defines a grayscale image filter on top of BaseImageFilter that can be rebuilt from a Parcel
 * through CREATOR. Parceling and validation are left to the base class, and the subclass only adds
 * a fixed filter name exposed through filterType.
 */
package o

import android.os.Parcel
import android.os.Parcelable

public open class ImgFilterGrayscale : BaseImageFilter {

    /**
     * Not parceled, so every instance, unparceled ones included, holds this fixed name.
     */
    private val filterName: String = "ImgFilterGrayscale"

    public constructor() : super()

    public constructor(parcel: Parcel) : super(parcel)

    public final val filterType: String
        get() = filterName

    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    /**
     * Final, so subclasses cannot replace the base validation.
     */
    public final override fun validate() {
        super.validate()
    }

    override fun toString(): String {
        return "ImgFilterGrayscale"
    }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<ImgFilterGrayscale> =
                object : Parcelable.Creator<ImgFilterGrayscale> {
                    override fun createFromParcel(source: Parcel): ImgFilterGrayscale {
                        return ImgFilterGrayscale(source)
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ImgFilterGrayscale?>(size)
                }
    }
}
