/*
 * Parcelable promo banner that adds an optional Label after the parent's parcel data. The parcel
 * constructor and writeToParcel must stay in the same order: parent fields first, then the label.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class PromoBannerCompact : PromoBanner {
    private val bannerName: String = "AEPromoBannerCompact"
    @JvmField
    var label: Label? = null

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero int means no label was written. Any other value is followed by a named parcelable
        // cast to Label, so another type there throws ClassCastException.
        label = if (parcel.readInt() != 0) ParcelHelper.readNamedParcelable(parcel) as Label else null
    }

    /**
     * Final, and the same value that toString returns.
     */
    final override val typeName: String
        get() = bannerName

    override open fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        ParcelHelper.writeNullableParcelable(parcel, label)
    }

    final override fun validate() {
        super.validate()
    }

    override open fun toString(): String = bannerName

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoBannerCompact> = object : Parcelable.Creator<PromoBannerCompact> {
            override fun createFromParcel(parcel: Parcel): PromoBannerCompact =
                    PromoBannerCompact(parcel)

            override fun newArray(size: Int): Array<PromoBannerCompact?> = arrayOfNulls(size)
        }
    }
}
