/*
 * Parcelable element that adds an optional FooterStyle to the state BaseElement already carries.
 * The parcel constructor and writeToParcel both handle the base fields first and the footer after,
 * so the two must keep the same order, and CREATOR rebuilds instances through the parcel
 * constructor.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class GroupElevatedFooter : BaseElement {

    var footer: FooterStyle? = null

    final override fun getName() = "AEGroupElevatedFooter"

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // A zero int means no footer was stored, so footer stays null; any other value must be
        // followed by the footer parcelable itself.
        footer = if (parcel.readInt() != 0) {
            ParcelUtils.readParcelable(parcel)
        } else {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        ParcelUtils.writeParcelable(dest, footer)
    }

    final override fun validate() {
        super.validate()
    }

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<GroupElevatedFooter> = object : Parcelable.Creator<GroupElevatedFooter> {

            override fun createFromParcel(parcel: Parcel): GroupElevatedFooter {
                return GroupElevatedFooter(parcel)
            }

            override fun newArray(size: Int): Array<GroupElevatedFooter?> {
                return arrayOfNulls(size)
            }

        }

    }

    override fun toString() = "AEGroupElevatedFooter"
}
