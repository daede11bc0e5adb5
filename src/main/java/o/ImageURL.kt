/*
 * Parcelable response model holding a url, an enabled flag, an optional nested Details and an
 * optional list of key-value pairs. writeToParcel and the parcel constructor must keep the same
 * field order after the superclass data. validate rejects an instance whose url was never
 * assigned.
 */
package o

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class ImageURL : Details {
    private val `object`: String

    lateinit var url: String

    var enabled: Boolean = false

    var details: Details? = null

    var items: List<KeyValuePair>? = null

    final override fun `object`(): String {
        return `object`
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)

        out.writeString(url)
        val enabledValue = enabled

        if (Build.VERSION.SDK_INT >= 29) {
            out.writeBoolean(enabledValue)
        } else {
            out.writeInt(if (enabledValue) 1 else 0)
        }

        ParcelHelper.writeNullableParcelable(out, details)
        // A null list is written as size -1 so the reader can tell null from empty, and the
        // constructor leaves items null for any negative size.
        if (items == null) {
            out.writeInt(-1)
        } else {
            val size = items.orEmpty().size
            out.writeInt(size)
            items.orEmpty().forEach {
                val parcelable = it as Parcelable
                // Each element is preceded by its class name; the cast above throws
                // ClassCastException for an element that is not Parcelable.
                out.writeString(parcelable::class.java.name)
                out.writeParcelable(parcelable, 0)
            }
        }
    }

    constructor() : super() {
        `object` = "ImageURL"
    }

    constructor(parcel: Parcel) : super(parcel) {
        `object` = "ImageURL"
        // A missing string becomes empty, so url is always initialized after unparceling and
        // validate passes for it.
        this.url = parcel.readString() ?: ""

        this.enabled = ParcelHelper.readBoolean(parcel)

        this.details = (if (parcel.readInt() == 0) null else ParcelHelper.readTypedParcelable(parcel)) as Details?
        val size = parcel.readInt()
        if (size >= 0) {
            val list = mutableListOf<KeyValuePair>()

            this.items = list
            for (i in 0 until size) {
                list.add(ParcelHelper.readTypedParcelable(parcel))
            }
        }

    }

    final override fun validate() {
        super.validate()
        if (!this::url.isInitialized) {
            throw RuntimeException("Required response field url of type ImageURL is missing")
        }

    }

    override fun toString(): String {
        return "ImageURL"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageURL> = object : Parcelable.Creator<ImageURL>{
            override fun createFromParcel(parcel: Parcel): ImageURL {
                return ImageURL(parcel)
            }

            override fun newArray(size: Int): Array<ImageURL?> {
                return arrayOfNulls(size)
            }
        }
    }
}
