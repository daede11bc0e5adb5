/*
 * Holds a collapsible section's enabled flag, collapsed title, optional subtitle and two optional
 * thumbnails, and carries them across an Android Parcel. The parcel constructor reads the fields
 * in the same order writeToParcel writes them, after the superclass fields, so a change to one
 * side must be matched on the other. validate adds a check that the title was set.
 */
package o

import app.readBooleanCompat

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

open class CollapsibleAbstract : ParcelableBase {
    @JvmField
    var enabled: Boolean = true

    /**
     * Title displayed when the section is collapsed
     */
    lateinit var closedTitle: String

    /**
     * Additional details, displayed when the section is collapsed
     */
    @JvmField
    var closedSubtitle: String? = null

    @JvmField
    var thumbnail: Thumbnail? = null

    @JvmField
    var thumbnailFallback: Thumbnail? = null

    constructor() : super()

    /**
     * Each optional value is preceded by an int marker, where nonzero means a value follows and
     * zero yields null; a null title read back becomes an empty string.
     */
    constructor(parcel: Parcel) : super(parcel) {
        enabled = parcel.readBooleanCompat()
        closedTitle = parcel.readString() ?: ""
        closedSubtitle = if (parcel.readInt() != 0) parcel.readString() else null
        thumbnail = if (parcel.readInt() != 0) parcel.readThumbnail() else null
        thumbnailFallback = if (parcel.readInt() != 0) parcel.readThumbnail() else null
    }

    public val typename: String = "AEGroupCollapsibleAbstract"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // On API 29 and later Parcel.writeBoolean is used, otherwise the flag is written as the
        // int 1 or 0.
        if (Build.VERSION.SDK_INT >= 29) {
            parcel.writeBoolean(enabled)
        } else {
            parcel.writeInt(if (enabled) 1 else 0)
        }
        parcel.writeString(closedTitle)
        closedSubtitle?.let {
            parcel.writeInt(1)
            parcel.writeString(it)
        } ?: parcel.writeInt(0)
        parcel.writeNullableParcelable(thumbnail)
        parcel.writeNullableParcelable(thumbnailFallback)
    }

    override fun validate() {
        super.validate()
        // The lateinit check raises a descriptive error here instead of failing later on the first
        // read of closedTitle.
        if (!::closedTitle.isInitialized) {
            throw RuntimeException("Required response field closedTitle of type AEGroupCollapsibleAbstract is missing")
        }
    }

    override fun toString(): String = "AEGroupCollapsibleAbstract"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CollapsibleAbstract> = object : Parcelable.Creator<CollapsibleAbstract> {
            override fun newArray(size: Int): Array<CollapsibleAbstract?> = arrayOfNulls(size)

            override fun createFromParcel(parcel: Parcel): CollapsibleAbstract = CollapsibleAbstract(parcel)
        }
    }
}
