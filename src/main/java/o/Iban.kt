/*
 * Parcelable response model whose Parcel constructor and writeToParcel handle the same fields in
 * the same order, after the superclass data. Each nullable string is preceded by an int flag that
 * is 1 when present and 0 when absent. scale and rating are required, and read reports either one
 * that was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class Iban : CountryCodeWhitelistSet {
    var toolbar: ToolbarParcel? = null

    var queueItem: String? = null

    var description: String? = null

    var interval: CharInterval? = null

    lateinit var scale: PortraitScale

    lateinit var rating: String

    final override val typeName: String = "AEScreenReviewID"

    constructor()

    constructor(source: Parcel) : super(source) {
        // Any non-zero flag counts as present, which matches the 1 written for a set value.
        toolbar = if (source.readInt() != 0) ParcelHelper.readParcelable(source) else null
        queueItem = if (source.readInt() != 0) source.readString() else null
        description = if (source.readInt() != 0) source.readString() else null
        interval = if (source.readInt() != 0) ParcelHelper.readParcelable(source) else null
        scale = ParcelHelper.readParcelable(source)
        // A null string read back becomes empty, so a parceled instance always has rating set.
        rating = source.readString() ?: ""
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelHelper.writeParcelable(dest, toolbar)

        if (queueItem != null) {
            dest.writeInt(1)
            dest.writeString(queueItem)
        } else {
            dest.writeInt(0)
        }

        if (description != null) {
            dest.writeInt(1)
            dest.writeString(description)
        } else {
            dest.writeInt(0)
        }

        ParcelHelper.writeParcelable(dest, interval)

        // scale must be initialized and Parcelable, or this throws. Its class name is written
        // ahead of the object.
        val parcelable = scale as Parcelable
        dest.writeString(parcelable.javaClass.name)
        dest.writeParcelable(parcelable, 0)

        dest.writeString(rating)
    }

    final override fun read() {
        super.read()

        // The Parcel constructor assigns both required fields, so these checks can only fail for
        // instances built with the no-arg constructor.
        if (!this::scale.isInitialized) {
            throw RuntimeException("Required response field proceedAction of type AEScreenReviewID is missing")
        }

        if (!this::rating.isInitialized) {
            throw RuntimeException("Required response field imageCacheKey of type AEScreenReviewID is missing")
        }
    }

    override fun toString(): String = "AEScreenReviewID"

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Iban> = object : Parcelable.Creator<Iban> {
            override fun createFromParcel(source: Parcel) = Iban(source)

            override fun newArray(size: Int) = arrayOfNulls<Iban>(size)
        }
    }
}
