/*
 * A parcelable simple-text layout element whose seven fields are all optional, so validate adds no
 * check beyond the base. writeToParcel appends them after the LayoutElement data in a fixed order.
 * The parcel constructor reads an int flag before each field and restores the value only when the
 * flag is nonzero. Any change to the set or order of fields must be made in both places.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class VariableSymbolResultPart : LayoutElement {

    var engineOptions: EngineOptions? = null

    var mediaBrowserSearchResult: EngineOptions? = null

    var mediaMetadata: StyledString? = null

    var mediaDescription: EngineOptions? = null

    var mediaItem: StyledString? = null

    var ratingText: String? = null

    var remoteAction: TextAction? = null

    private val label = "LESimpleText"

    internal constructor() : super()

    final fun getLabel() = label

    final override fun validate() {
        super.validate()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        // The local copy lets the null check below smart-cast the mutable property.
        val ratingText = ratingText
        // The order here (mediaDescription, mediaMetadata, engineOptions,
        // mediaBrowserSearchResult, mediaItem, ratingText, remoteAction) is the order the
        // constructor reads.
        ParcelHelper.writeNullablePolymorphic(parcel, mediaDescription as Parcelable?)
        ParcelHelper.writeNullablePolymorphic(parcel, mediaMetadata as Parcelable?)
        ParcelHelper.writeNullablePolymorphic(parcel, engineOptions as Parcelable?)
        ParcelHelper.writeNullablePolymorphic(parcel, mediaBrowserSearchResult as Parcelable?)
        ParcelHelper.writeNullablePolymorphic(parcel, mediaItem as Parcelable?)

        if (ratingText != null) {
            parcel.writeInt(1)
            parcel.writeString(ratingText)
        } else {
            parcel.writeInt(0)
        }

        ParcelHelper.writeNullablePolymorphic(parcel, remoteAction as Parcelable?)
    }

    internal constructor(parcel: Parcel) : super(parcel) {
        this.mediaDescription = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as EngineOptions else null
        this.mediaMetadata = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as StyledString else null
        this.engineOptions = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as EngineOptions else null
        this.mediaBrowserSearchResult = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as EngineOptions else null
        this.mediaItem = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as StyledString else null
        this.ratingText = if (parcel.readInt() != 0) parcel.readString() else null
        // remoteAction is read last, after ratingText, as on the write side.
        this.remoteAction = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as TextAction else null
    }

    override fun toString() = "LESimpleText"

    companion object CREATOR : Parcelable.Creator<VariableSymbolResultPart> {

        override fun createFromParcel(parcel: Parcel) = VariableSymbolResultPart(parcel)

        override fun newArray(size: Int) = arrayOfNulls<VariableSymbolResultPart?>(size)

    }

}
