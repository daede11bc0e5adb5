/*
 * Holds a picker's id, an optional list of key-value items, two optional actions and an optional
 * icon name, and converts them to and from an Android Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id, then the item count and items, then
 * itemReceiver, then mediaItem, then a flag and iconName. CREATOR rebuilds instances through the
 * Parcel constructor, and validate reports a missing id.
 */
package o

import android.os.Parcel
import android.os.Parcelable

/**
 * A picker item.
 */
open class AbstractPickerItem() : ResponseModel() {
    override val typeName = "AbstractPickerItem"

    lateinit var id: String

    var items: List<KeyValuePair>? = null

    var itemReceiver: Action? = null

    var mediaItem: Action? = null

    var iconName: String? = null

    override fun toString(): String = "AbstractPickerItem"

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // A count of -1 marks a null list, so a reader can tell null apart from an empty list,
        // which writes 0.
        val itemsList = items
        if (itemsList != null) {
            parcel.writeInt(itemsList.size)
            for (it in itemsList) {
                parcel.writeString(it.javaClass.name)
                parcel.writeParcelable(it, 0)
            }
        } else {
            parcel.writeInt(-1)
        }
        ParcelHelper.writeNullableTypedParcelable(parcel, itemReceiver)
        ParcelHelper.writeNullableTypedParcelable(parcel, mediaItem)
        val iconNameVal = iconName
        if (iconNameVal != null) {
            parcel.writeInt(1)
            parcel.writeString(iconNameVal)
        } else {
            parcel.writeInt(0)
        }
    }

    constructor(parcel: Parcel) : this() {
        // A null string falls back to empty text, so id is always initialized after this
        // constructor and validate then passes.
        id = parcel.readString() ?: ""

        // Mirrors the count written above: -1 yields null, 0 yields an empty mutable list, and 3
        // reads three KeyValuePair entries in order.
        val items = parcel.readInt().let {
            if (it < 0) {
                null
            } else {
                if (it > 0) {
                    mutableListOf<KeyValuePair>().apply {
                        for (i in 0 until it) {
                            this += ParcelHelper.readTypedParcelable<KeyValuePair, KeyValuePair>(parcel)
                        }
                    }
                } else {
                    mutableListOf()
                }
            }
        }
        this.items = items

        // Each optional action is preceded by an int flag; zero means null, and nothing more is
        // read for that field.
        itemReceiver = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable<Action, Action>(parcel)
        } else {
            null
        }

        mediaItem = if (parcel.readInt() != 0) {
            ParcelHelper.readTypedParcelable<Action, Action>(parcel)
        } else {
            null
        }

        iconName = if (parcel.readInt() != 0) {
            parcel.readString()
        } else {
            null
        }
    }

    override fun validate() {
        if (!this::id.isInitialized) {
            throw RuntimeException("Required response field id of type AbstractPickerItem is missing")
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AbstractPickerItem> = object : Parcelable.Creator<AbstractPickerItem> {
            override fun createFromParcel(parcel: Parcel): AbstractPickerItem = AbstractPickerItem(parcel)

            override fun newArray(size: Int): Array<AbstractPickerItem?> = arrayOfNulls(size)
        }
    }
}
