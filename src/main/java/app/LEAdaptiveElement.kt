/*
 * Response model holding a required adaptive element and optional text, parcelled after the
 * superclass fields. The write order is: superclass data, the element's class name, the element, a
 * presence flag, then the text. The parcel constructor reads them back in that same order.
 */
package app

import o.*
import android.os.Parcel
import android.os.Parcelable

open class LEAdaptiveElement : ResponseModel {
    /**
     * Fixed type name stored on every instance.
     */
    final val type: String = "LEAdaptiveElement"

    lateinit var element: AdaptiveElement
    var optionalText: String? = null

    override fun toString(): String {
        return "LEAdaptiveElement"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        // Throws if element was never set or is not Parcelable.
        val parcelable = this.element as Parcelable
        parcel.writeString(parcelable.javaClass.name)
        parcel.writeParcelable(parcelable, 0)
        // Writes a flag of 1 or 0 so the reader can restore a null text as null, not as a string.
        this.optionalText?.let {
            parcel.writeInt(1)
            parcel.writeString(this.optionalText)
        } ?: run {
            parcel.writeInt(0)
        }
    }


    final override fun validate() {
        super.validate()
        // Rejects a response that was built or unparcelled without an element.
        if (!this::element.isInitialized) {
            throw RuntimeException("Required response field element of type LEAdaptiveElement is missing")
        }
    }

    constructor() : super()

    constructor(parcel: Parcel) : super(parcel) {
        // Reads the element at the point where writeToParcel wrote its class name and parcelable.
        element = ParcelHelper.readTypedParcelable(parcel) as AdaptiveElement
        optionalText = if (parcel.readInt() != 0) parcel.readString() else null
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LEAdaptiveElement> = object : Parcelable.Creator<LEAdaptiveElement> {
            override fun newArray(size: Int): Array<LEAdaptiveElement?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): LEAdaptiveElement {
                return LEAdaptiveElement(parcel)
            }

        }
    }
}
