package o

import android.os.Parcel
import android.os.Parcelable

/**
 * The compact promo banner (AEPromoBannerCompact), the first commit's o.PromoBannerCompact under the
 * name its binding and presenter read it by: its label is the description read out with the title
 * ([whitelist], a pairing chosen here); a second image ([primaryDetails]) and a second action
 * ([secondaryAction], its link shown in place of the end image when sent) go by the names the
 * binding reads them under (no other name is known).
 */
open class CompactPromoBanner : PromoBannerCompact {
    val primaryValue: TextElement get() = title
    val secondaryValue: TextElement? get() = subtitle
    val secondaryDetails: ElementExtra? get() = icon
    var primaryDetails: ElementExtra? = null
    var secondaryAction: Action? = null
    val whitelist: TextElement? get() = label

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        primaryDetails = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as ElementExtra
        secondaryAction = if (parcel.readInt() == 0) null else ParcelHelper.readNamedParcelable(parcel) as Action
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        listOf(primaryDetails, secondaryAction)
            .forEach { ParcelHelper.writeNullableParcelable(parcel, it as Parcelable?) }
    }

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
