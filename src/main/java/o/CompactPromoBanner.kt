package o

import android.os.Parcel
import android.os.Parcelable

/**
 * The compact promo banner (AEPromoBannerCompact): a promo banner with a second image
 * ([primaryDetails]), a second action ([secondaryAction], its link shown in place of the end image
 * when sent) and a description read out with the title ([whitelist]). The extra fields go by the
 * names its binding and presenter read them under (no other name is known).
 */
open class CompactPromoBanner : PromoBanner {
    override val typeName = "AEPromoBannerCompact"

    val primaryValue: TextElement get() = title
    val secondaryValue: TextElement? get() = subtitle
    val secondaryDetails: ElementExtra? get() = icon
    var primaryDetails: ElementExtra? = null
    var secondaryAction: Action? = null
    var whitelist: TextElement? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        primaryDetails = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as ElementExtra
        secondaryAction = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as Action
        whitelist = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as TextElement
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        listOf(primaryDetails, secondaryAction, whitelist)
            .forEach { ParcelHelper.writeNullableParcelable(parcel, it as Parcelable?) }
    }

    override fun toString(): String = typeName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CompactPromoBanner> = object : Parcelable.Creator<CompactPromoBanner> {
            override fun createFromParcel(parcel: Parcel) = CompactPromoBanner(parcel)
            override fun newArray(i: Int): Array<CompactPromoBanner?> = arrayOfNulls(i)
        }
    }
}

/** The compact banner's second action, under the name its binding reads it by. */
typealias ObservableModel = Action
