package o

import android.os.Parcel
import android.os.Parcelable

/**
 * The square promo banner (AEPromoBannerSquare): a promo banner whose title ([primaryValue]) and
 * image ([secondaryDetails]) come with three more texts and two more images, each shown only when
 * sent. The extra fields go by the names its binding reads them under (no other name is known).
 */
open class SquarePromoBanner : PromoBanner {
    override val typeName = "AEPromoBannerSquare"

    val primaryValue: TextElement get() = title
    val secondaryDetails: ElementExtra? get() = icon
    var primaryDetails: ElementExtra? = null
    var tertiaryDetails: ElementExtra? = null
    var tertiaryValue: TextElement? = null
    var quaternaryValue: TextElement? = null
    var quinaryValue: TextElement? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        primaryDetails = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as ElementExtra
        tertiaryDetails = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as ElementExtra
        tertiaryValue = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as TextElement
        quaternaryValue = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as TextElement
        quinaryValue = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as TextElement
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        listOf(primaryDetails, tertiaryDetails, tertiaryValue, quaternaryValue, quinaryValue)
            .forEach { ParcelHelper.writeNullableParcelable(parcel, it as Parcelable?) }
    }

    override fun toString(): String = typeName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SquarePromoBanner> = object : Parcelable.Creator<SquarePromoBanner> {
            override fun createFromParcel(parcel: Parcel) = SquarePromoBanner(parcel)
            override fun newArray(i: Int): Array<SquarePromoBanner?> = arrayOfNulls(i)
        }
    }
}
