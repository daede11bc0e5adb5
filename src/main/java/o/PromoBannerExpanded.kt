/*
 * Marks a promo banner with its own type name while keeping all of PromoBanner's fields, its title
 * check and its parcel layout unchanged.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class PromoBannerExpanded : PromoBanner {
    final override val typeName = "AEPromoBannerExpanded"

    final override fun validate() {
        super.validate()
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
    }

    constructor() : super() {}
    /**
     * The PromoBanner constructor reads every field, so a parcel written by writeToParcel here
     * restores with the same field order.
     */
    constructor(parcel: Parcel) : super(parcel) {}

    override fun toString(): String {
        return this.typeName
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoBannerExpanded> = object : Parcelable.Creator<PromoBannerExpanded> {
            override fun createFromParcel(parcel: Parcel): PromoBannerExpanded {
                return PromoBannerExpanded(parcel)
            }

            override fun newArray(i: Int): Array<PromoBannerExpanded?> {
                return arrayOfNulls(i)
            }
        }
    }
}
