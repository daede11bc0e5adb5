/*
 * A Parcelable picker entry with a required key and icon source plus several optional values.
 * writeToParcel and the Parcel constructor share one fixed field order: key, source, extraOptions,
 * color, detailOptions, label, payload, itemName. Each optional value is preceded by an int
 * presence flag, where nonzero means present, so a change to the order on one side must also be
 * made on the other. itemType and parentKey are not parceled and come back as their defaults.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class IconPickerItem : ResponseParcelable {

    override fun describeContents(): Int {
        return 0
    }

    var itemType: String = "IconPickerItem"
    var color: String = "#F5F5F5"
    lateinit var key: String
    lateinit var source: IconSource
    var extraOptions: EngineOptions? = null
    var detailOptions: EngineOptions? = null
    var label: String? = null
    var payload: IconPayload? = null
    var itemName: String? = null
    var parentKey: String? = null

    constructor() {

    }

    constructor(parcel: Parcel) : this() {
        // A null key becomes "", so key is always initialized after a read. source has no such
        // fallback, and a value of the wrong type throws ClassCastException.
        key = parcel.readString() ?: ""
        source = ParcelHelper.readTypedParcelable(parcel) as IconSource

        // The flag read here must be the one that writeNullableParcelable writes for extraOptions.
        // A 0 skips the value and leaves the field null.
        extraOptions = (if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null) as EngineOptions?

        color = parcel.readString() ?: ""
        detailOptions = (if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null) as EngineOptions?

        label = if (parcel.readInt() != 0) parcel.readString() else null

        payload = (if (parcel.readInt() != 0) ParcelHelper.readTypedParcelable(parcel) else null) as IconPayload?

        itemName = if (parcel.readInt() != 0) parcel.readString() else null
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Required value: class name followed by the parcelable itself
        val sourceParcelable = source as Parcelable
        parcel.writeString(sourceParcelable.javaClass.name)
        parcel.writeParcelable(sourceParcelable, 0)
        ParcelHelper.writeNullableParcelable(parcel, extraOptions as Parcelable?)
        parcel.writeString(color)

        ParcelHelper.writeNullableParcelable(parcel, detailOptions as Parcelable?)
        // Strings carry an explicit 1/0 flag, so a null label and an empty label stay distinct
        // across a round trip.
        if (label != null) {
            parcel.writeInt(1)
            parcel.writeString(label)
        } else {
            parcel.writeInt(0)
        }
        ParcelHelper.writeNullableParcelable(parcel, payload as Parcelable?)
        if (itemName != null) {
            parcel.writeInt(1)
            parcel.writeString(itemName)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun toString(): String {
        return itemImage
    }

    companion object {
        private val itemImage = "IconPickerItem"

        @JvmField
        val CREATOR = object : Parcelable.Creator<IconPickerItem> {

            override fun createFromParcel(parcel: Parcel): IconPickerItem {
                return IconPickerItem(parcel)
            }

            override fun newArray(size: Int): Array<IconPickerItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
