/*
 * A Parcelable filter that holds no parceled state. writeToParcel writes nothing and the Parcel
 * constructor reads nothing, so a round trip only yields a new default instance. validate and
 * release are empty hooks that subclasses can override.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class ImageFilter() : ParcelableFilter {
    val label: String = "ImgFilter"

    /**
     * The source Parcel is ignored, which matches writeToParcel writing nothing.
     */
    constructor(source: Parcel) : this()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    override fun toString() = "ImgFilter"

    open fun validate() {
    }

    open fun release() {
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageFilter> =
            object : Parcelable.Creator<ImageFilter> {
                override fun createFromParcel(source: Parcel) = ImageFilter(source)

                override fun newArray(size: Int): Array<ImageFilter?> = arrayOfNulls(size)
            }
    }
}
