/*
 * Carries a required notification badge and an optional extra badge as a parcelable response
 * element, and validate checks that the badge was set. writeToParcel and the Parcel constructor
 * must keep the same order after the superclass part: first the badge as a class name plus
 * parcelable, then the nullable extra.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class LabelNotificationBadge : BadgeElement {
    final override val typeName = "AELabelNotificationBadge"
    lateinit var badge: NotificationBadge
    var altBadge: BadgeExtra? = null

    final override fun validate() {
        super.validate()
        // A lateinit property cannot be null-checked directly, so isInitialized tells whether the
        // response ever assigned badge.
        if (!this::badge.isInitialized) {
            throw RuntimeException("Required response field badge of type AELabelNotificationBadge is missing")
        }
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        super.writeToParcel(parcel, i)
        // The class name goes first so the reader can restore the concrete type.
        parcel.writeString(badge!!.javaClass.name)
        parcel.writeParcelable(badge as Parcelable?, 0)
        ParcelHelper.writeNullableParcelable(parcel, altBadge as Parcelable?)
    }

    constructor() : super() {}
    constructor(parcel: Parcel) : super(parcel) {
        badge = ParcelHelper.readNamedParcelable(parcel) as NotificationBadge
        // A zero int flag marks an absent extra; any other value means a named parcelable follows.
        altBadge = if (parcel.readInt() != 0) ParcelHelper.readNamedParcelable(parcel) as BadgeExtra else null
    }

    override fun toString(): String {
        return this.typeName
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<LabelNotificationBadge> = object : Parcelable.Creator<LabelNotificationBadge> {
            override fun createFromParcel(parcel: Parcel): LabelNotificationBadge {
                return LabelNotificationBadge(parcel)
            }

            override fun newArray(i: Int): Array<LabelNotificationBadge?> {
                return arrayOfNulls(i)
            }
        }
    }
}
