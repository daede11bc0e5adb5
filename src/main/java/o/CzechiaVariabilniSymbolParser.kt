/*
 * Defines a parcelable pair model holding one required StyledString, and a nested Result model
 * holding one required NotificationBadge. Each class appends its single value after the base
 * model's parcel data, writing the value's class name and then the value, and its parcel
 * constructor reads it back through ParcelHelper.readPolymorphic after the base constructor has
 * run. validate runs the base checks first, then rejects an instance whose required field was
 * never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class CzechiaVariabilniSymbolParser : BasePairModel {

    override var typeName: String = "KeyStyledStringPair"

    lateinit var mediaItem: StyledString

    internal constructor() : super()

    final override fun validate() {
        super.validate()

        // The no-arg constructor leaves mediaItem unassigned, so an instance built that way fails
        // here until the field is set.
        if (!::mediaItem.isInitialized) {
            throw RuntimeException("Required response field value of type KeyStyledStringPair is missing")
        }

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // The concrete class name goes first so the reader can restore the right type.
        val writeToParcel = { value: Parcelable -> value.let { parcel.writeString(it::class.java.name); parcel.writeParcelable(it, 0) } }

        // Reading mediaItem before it is assigned throws, so this needs the field set first.
        writeToParcel(mediaItem as Parcelable)
    }

    internal constructor(parcel: Parcel) : super(parcel) {
        // Runs after the base constructor has consumed its fields, matching the write side, where
        // super.writeToParcel comes first.
        this.mediaItem = ParcelHelper.readPolymorphic(parcel) as StyledString
    }

    override fun toString() = "KeyStyledStringPair"

    companion object CREATOR : Parcelable.Creator<CzechiaVariabilniSymbolParser> {

        override fun createFromParcel(parcel: Parcel) = CzechiaVariabilniSymbolParser(parcel)

        override fun newArray(size: Int) = arrayOfNulls<CzechiaVariabilniSymbolParser?>(size)

    }

    open class Result : BaseBadgeModel {

        lateinit var customActionResultReceiver: NotificationBadge

        private val defaultName = "ImgFilterNotificationBadge"

        internal constructor() : super()

        final override fun validate() {
            super.validate()

            // The same rule as the outer class: only the parcel constructor or a later assignment
            // sets this field.
            if (!::customActionResultReceiver.isInitialized) {
                throw RuntimeException("Required response field badge of type ImgFilterNotificationBadge is missing")
            }

        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            super.writeToParcel(parcel, flags)
            // The concrete class name goes first so the reader can restore the right type.
            val writeToParcel = { value: Parcelable -> value.let { parcel.writeString(it::class.java.name); parcel.writeParcelable(it, 0) } }

            writeToParcel(customActionResultReceiver as Parcelable)
        }

        internal constructor(parcel: Parcel) : super(parcel) {
            this.customActionResultReceiver = ParcelHelper.readPolymorphic(parcel) as NotificationBadge
        }

        override fun toString() = "ImgFilterNotificationBadge"

        companion object CREATOR : Parcelable.Creator<Result> {

            override fun createFromParcel(parcel: Parcel) = Result(parcel)

            override fun newArray(size: Int) = arrayOfNulls<Result?>(size)

        }

        /**
         * Returns the same string that toString gives.
         */
        final fun getName() = defaultName

    }

}
