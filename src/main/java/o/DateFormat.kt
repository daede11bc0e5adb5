/*
 * A parcelable input element that adds no fields of its own, reports "AEInput" as its type, and
 * leaves validation and parcel data to InputElement.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class DateFormat : InputElement {

    private val label = "AEInput"

    internal constructor() : super()

    override val type get() = label

    override fun validate() {
        super.validate()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
    }

    /**
     * There is nothing extra to read, which matches writeToParcel writing nothing after the base
     * data.
     */
    internal constructor(parcel: Parcel) : super(parcel) {
    }

    override fun toString() = "AEInput"

    companion object CREATOR : Parcelable.Creator<DateFormat> {

        override fun createFromParcel(parcel: Parcel) = DateFormat(parcel)

        override fun newArray(size: Int) = arrayOfNulls<DateFormat?>(size)

    }

}
