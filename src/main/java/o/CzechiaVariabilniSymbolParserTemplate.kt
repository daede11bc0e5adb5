/*
 * Describes two parcelable layout elements: a header with three optional StyledString texts and an
 * optional rating string, and a nested Result with one required promo data value. The header
 * writes each optional field behind an int presence flag after the LayoutElement data. Its parcel
 * constructor reads the flags and values in the same order: headerText, subheaderText, detailText,
 * then ratingText. Result instead always writes its class-named value, and its validate rejects it
 * when that value is unset.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CzechiaVariabilniSymbolParserTemplate : LayoutElement {

    var detailText: StyledString? = null

    var headerText: StyledString? = null

    var subheaderText: StyledString? = null

    var ratingText: String? = null

    private val label = "LEHeader"

    internal constructor() : super()

    final override fun getLabel() = label

    final override fun validate() {
        super.validate()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)

        // Copying to a local lets the null check below smart-cast the mutable property, so the
        // flag and the written string agree.
        val ratingText = ratingText
        // The constructor reads each of these back as an int flag, where nonzero means a value
        // follows. Reordering these calls breaks that read.
        ParcelHelper.writeNullablePolymorphic(parcel, headerText as Parcelable?)
        ParcelHelper.writeNullablePolymorphic(parcel, subheaderText as Parcelable?)
        ParcelHelper.writeNullablePolymorphic(parcel, detailText as Parcelable?)

        // For example, ratingText "4.5" writes 1 and then the string, while null writes only 0.
        if (ratingText != null) {
            parcel.writeInt(1)
            parcel.writeString(ratingText)
        } else {
            parcel.writeInt(0)
        }

    }

    internal constructor(parcel: Parcel) : super(parcel) {
        // A zero flag means the value was absent and leaves the field null.
        this.headerText = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as StyledString else null
        this.subheaderText = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as StyledString else null
        this.detailText = if (parcel.readInt() != 0) ParcelHelper.readPolymorphic(parcel) as StyledString else null
        this.ratingText = if (parcel.readInt() != 0) parcel.readString() else null
    }

    override fun toString() = "LEHeader"

    companion object CREATOR : Parcelable.Creator<CzechiaVariabilniSymbolParserTemplate> {

        override fun createFromParcel(parcel: Parcel) = CzechiaVariabilniSymbolParserTemplate(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CzechiaVariabilniSymbolParserTemplate?>(size)

    }

    open class Result : LayoutElement {

        lateinit var remoteActionData: HungaryPayerIdParserTemplate.Result

        private val label = "LEPromoMessage"

        internal constructor() : super()

        final override fun getLabel() = label

        final override fun validate() {
            super.validate()

            // Only the parcel constructor, or an assignment after the no-arg constructor, sets
            // this field.
            if (!::remoteActionData.isInitialized) {
                throw RuntimeException("Required response field data of type LEPromoMessage is missing")
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // The concrete class name goes first so the reader can restore the right type.
            val writeToParcel = { value: Parcelable -> value.let { parcel.writeString(it::class.java.name); parcel.writeParcelable(it, 0) } }

            writeToParcel(remoteActionData as Parcelable)
        }

        internal constructor(parcel: Parcel) : super(parcel) {
            this.remoteActionData = ParcelHelper.readPolymorphic(parcel) as HungaryPayerIdParserTemplate.Result
        }

        override fun toString() = "LEPromoMessage"

        companion object CREATOR : Parcelable.Creator<Result> {

            override fun createFromParcel(parcel: Parcel) = Result(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Result?>(size)

        }

    }

}
