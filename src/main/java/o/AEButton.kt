package o

import android.os.Parcel
import android.os.Parcelable

/**
 * What a button element (AEButton, o.AEButtonElement) shows: its style (rounded, link or only the
 * state colours) and its action, whose title is the button's text. Its fields are the ones the
 * button's binding reads (style, action).
 */
open class AEButton : ResponseModel {

    lateinit var style: ConfigurableButtonStyle

    lateinit var action: Action

    constructor() : super()

    // Read in the order writeToParcel writes: style, then action, each with its class name.
    constructor(parcel: Parcel) : super(parcel) {
        style = ParcelHelper.readParcelable(parcel)
        action = ParcelHelper.readParcelable(parcel)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeString(style.javaClass.name)
        dest.writeParcelable(style, 0)
        dest.writeString(action.javaClass.name)
        dest.writeParcelable(action, 0)
    }

    override fun validate() {
        super.validate()
        if (!::style.isInitialized) throw RuntimeException("Required response field style of type AEButtonData is missing")
        if (!::action.isInitialized) throw RuntimeException("Required response field action of type AEButtonData is missing")
    }

    override fun toString(): String = "AEButtonData"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEButton> = object : Parcelable.Creator<AEButton> {
            override fun createFromParcel(source: Parcel) = AEButton(source)
            override fun newArray(size: Int): Array<AEButton?> = arrayOfNulls(size)
        }
    }
}
