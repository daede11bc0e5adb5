/*
 * Carries two required strings, cardId then cardData, across an Android Parcel; the constructor
 * and writeToParcel must keep that order, and the static CREATOR rebuilds instances.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class HceCardDataParcel() : setDrawMarkerViews {
    lateinit var cardId: String
    lateinit var cardData: String

    constructor(parcel: Parcel) : this() {
        // A null string becomes "", so both lateinit fields are set after reading; writing before
        // setting them throws.
        cardId = parcel.readString() ?: ""
        cardData = parcel.readString() ?: ""
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.cardId)
        dest.writeString(this.cardData)
    }
    override fun toString(): kotlin.String = "HCECardData"

    @JvmField
    var cardType = "HCECardData"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HceCardDataParcel> {
            override fun createFromParcel(parcel: Parcel): HceCardDataParcel = HceCardDataParcel(parcel)
            override fun newArray(size: Int): Array<HceCardDataParcel?> = arrayOfNulls(size)
        }
    }
}
