/*
 * Parcelable adaptive element that wraps a single AEButton and reports the type name "AEButton". A
 * parcel is read by CREATOR and the Parcel constructor in the same order writeToParcel writes it:
 * the base fields first, then the button's class name and the button itself. validate rejects an
 * element whose button was never assigned.
 */
package o

import android.os.Parcel
import android.os.Parcelable

open class AEButtonElement : AEElementBase {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AEButtonElement> = object : Parcelable.Creator<AEButtonElement> {
            override fun createFromParcel(source: Parcel): AEButtonElement {
                return AEButtonElement(source)
            }

            override fun newArray(size: Int): Array<AEButtonElement?> {
                return arrayOfNulls(size)
            }
        }
    }

    final override val typeName: String = "AEButton"

    lateinit var button: AEButton

    constructor() : super()

    constructor(source: Parcel) : super(source) {
        // Must run after super(source) so the read position sits just past the base fields,
        // matching the order in writeToParcel.
        button = ParcelHelper.readTypedParcelable(source) as AEButton
    }

    final override fun typeName(): String {
        return typeName
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        // The class name is written first so the concrete type can be restored when reading.
        val parcelable = button as Parcelable
        dest.writeString(parcelable.javaClass.name)
        dest.writeParcelable(parcelable, 0)
    }

    final override fun validate() {
        super.validate()
        // A lateinit property cannot be null, so the only way the button can be missing is that it
        // was never assigned.
        if (!::button.isInitialized) {
            throw RuntimeException("Required response field button of type AEButton is missing")
        }
    }


    override fun toString(): String {
        return "AEButton"
    }
}
